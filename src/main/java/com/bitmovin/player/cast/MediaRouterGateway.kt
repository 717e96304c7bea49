package com.bitmovin.player.cast

interface MediaRouterGateway {

  val selectedRoute: androidx.mediarouter.media.MediaRouter.RouteInfo

  fun addCallback(selector: androidx.mediarouter.media.MediaRouteSelector, callback: androidx.mediarouter.media.MediaRouter.Callback)

  /**
   * Removal takes only the callback, not the selector used when adding it.
   */
  fun removeCallback(callback: androidx.mediarouter.media.MediaRouter.Callback)

}
