/*
 * Forwards route lookup and callback registration to the wrapped MediaRouter behind the
 * MediaRouterGateway interface.
 */
package com.bitmovin.player.cast

import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter

internal class MediaRouterWrapper(
    private val mediaRouter: MediaRouter
): MediaRouterGateway {

    /**
     * Reads the router's selected route on every call, so the result follows route changes.
     */
    override fun getRoute(): MediaRouter.RouteInfo
        = mediaRouter.selectedRoute

    override fun removeCallback(callback: MediaRouter.Callback) {
        mediaRouter.removeCallback(callback)
    }

    override fun addCallback(selector: MediaRouteSelector, callback: MediaRouter.Callback) {
        mediaRouter.addCallback(selector, callback)
    }
}
