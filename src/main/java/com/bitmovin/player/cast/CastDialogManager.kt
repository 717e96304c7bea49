/*
 * Decides which Cast route dialog to show and shows it through the hosting activity's support
 * fragment manager. A MediaRouterGateway is created once from the context, and a route selector is
 * registered on it through setRouteSelector. showDialog then shows either the controller dialog
 * for a selected matching route or the chooser dialog, using the current selector. RouterCallback
 * holds the manager only weakly and removes itself from the router on its next provider or route
 * event once the manager has been collected.
 */
package com.bitmovin.player.cast

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.mediarouter.app.MediaRouteDialogFactory
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter
import java.lang.ref.WeakReference

internal class CastDialogManager(private val context: Context) {
    private val router: MediaRouterGateway = createRouterWrapper(context)
    private var selector: MediaRouteSelector = MediaRouteSelector.EMPTY
    private var dialogFactory: MediaRouteDialogFactory = MediaRouteDialogFactory.getDefault()
    private val callback: RouterCallback = RouterCallback(this)

    /**
     * Shows the media route controller dialog if a matching route is selected, the chooser dialog otherwise.
     * Returns false if the respective dialog is already shown.
     */
    fun showDialog(): Boolean {
        (context as? Activity)?.let {
            // check throws IllegalStateException when the context is an Activity that is
            // finishing; non-Activity contexts skip this check.
            check(!it.isFinishing) {
                "Invalid Context! Ensure to call BitmovinCastManager.getInstance().updateContext(\u2026) before"
            }
        }
        // Unwraps the context to find a FragmentActivity; any other host makes showDialog throw
        // instead of returning false.
        val fm =
            findFragmentManager() ?: throw IllegalStateException("The activity must be a subclass of FragmentActivity")
        val routeInfo = router.route
        return when {
            // A route that is neither default nor Bluetooth and matches the current selector
            // counts as connected, so the controller dialog is shown; every other case falls to
            // the chooser.
            !routeInfo.isDefaultOrBluetooth && routeInfo.matchesSelector(selector) -> {
                // An existing fragment with this tag means the dialog is already up, so false is
                // returned and no second copy is added.
                if (fm.findFragmentByTag(CONTROLLER_FRAGMENT_TAG) != null) return false
                dialogFactory.onCreateControllerDialogFragment().run {
                    show(fm, CONTROLLER_FRAGMENT_TAG)
                }
                true
            }
            else -> {
                if (fm.findFragmentByTag(CHOOSER_FRAGMENT_TAG) != null) return false
                dialogFactory.onCreateChooserDialogFragment().run {
                    // The chooser gets the current selector so it lists only routes that match it.
                    routeSelector = selector
                    show(fm, CHOOSER_FRAGMENT_TAG)
                }
                true
            }
        }
    }

    /**
     * Sets the route selector and registers the router callback for it.
     */
    fun setRouteSelector(selector: MediaRouteSelector) {
        // Registration is changed only when the selector actually changes, so repeated calls with
        // an equal selector never add the callback twice.
        if (this.selector != selector) {
            // The callback is only ever registered for a non-empty selector, so it is removed only
            // in that case.
            if (!this.selector.isEmpty) {
                router.removeCallback(callback)
            }
            if (!selector.isEmpty) {
                router.addCallback(selector, callback)
            }
            this.selector = selector
        }
    }

    private fun findFragmentManager(): FragmentManager? {
        (findActivity() as? FragmentActivity)?.let {
            return it.supportFragmentManager
        }
        return null
    }

    /**
     * Follows the baseContext chain through ContextWrappers until an Activity is found, and
     * returns null once a context that is not a wrapper is reached.
     */
    private fun findActivity(): Activity? {
        var context = context
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = context.baseContext
        }
        return null
    }

    /**
     * Router callback that removes itself once its [CastDialogManager] is gone.
     */
    private class RouterCallback(handler: CastDialogManager) :
        MediaRouter.Callback() {
        /**
         * The weak reference lets the manager be collected while the router still holds this
         * callback.
         */
        private val handlerRef: WeakReference<CastDialogManager>

        init {
            handlerRef = WeakReference(handler)
        }

        private fun unregisterIfDead(router: MediaRouter) {
            // When the manager is gone, the callback removes itself from the router that delivered
            // the event.
            handlerRef.get() ?: router.removeCallback(this)
        }

        override fun onProviderAdded(router: MediaRouter, provider: MediaRouter.ProviderInfo) {
            unregisterIfDead(router)
        }

        override fun onProviderChanged(router: MediaRouter, provider: MediaRouter.ProviderInfo) {
            unregisterIfDead(router)
        }

        override fun onProviderRemoved(router: MediaRouter, provider: MediaRouter.ProviderInfo) {
            unregisterIfDead(router)
        }

        override fun onRouteAdded(router: MediaRouter, info: MediaRouter.RouteInfo) {
            unregisterIfDead(router)
        }

        override fun onRouteChanged(router: MediaRouter, info: MediaRouter.RouteInfo) {
            unregisterIfDead(router)
        }

        override fun onRouteRemoved(router: MediaRouter, info: MediaRouter.RouteInfo) {
            unregisterIfDead(router)
        }
    }

    private companion object {
        private const val CHOOSER_FRAGMENT_TAG = "MediaRouteChooserDialogFragment"
        private const val CONTROLLER_FRAGMENT_TAG = "MediaRouteControllerDialogFragment"
    }
}
