/*
 * Thin wrapper over androidx MediaRouter for reading a route and for adding or removing callbacks
 * for a route selector.
 */
package com.bitmovin.player.cast;

public interface MediaRouterGateway {

  androidx.mediarouter.media.MediaRouter.RouteInfo getRoute();

  void addCallback(androidx.mediarouter.media.MediaRouteSelector selector, androidx.mediarouter.media.MediaRouter.Callback callback);

  void removeCallback(androidx.mediarouter.media.MediaRouter.Callback callback);

}
