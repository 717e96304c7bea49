package nl.elletec.rtlnl.main

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.flow.collectLatest
import nl.elletec.rtlnieuws.R

/**
 * Collects menu items. Once items are available, sets the bottom navigation graph starting at the
 * first menu item, handles a pending navigation and passes on the launch intent if it carries
 * extras or data.
 */
internal suspend fun MainActivity.observeMenuItems() {
    // Emitting an empty list does nothing, so the graph is only set once menu items exist.
    requireViewModel().menuItems().collectLatest { menuItems ->
        if (menuItems.isNotEmpty()) {
            val navHostFragment =
                supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            val navController = navHostFragment.navController

            // The first menu item's endpoint becomes the start destination's "url" argument.
            val bundle = Bundle().apply { putString("url", menuItems.first().endpointUrl) }
            // Read before setGraph, so the checks below use the route from before the graph is
            // replaced.
            val currentRoute = requireViewModel().currentRouteState().value
            navController.setGraph(R.navigation.nav_bottom_view, bundle)
            setReady(true)

            if (currentRoute == "/app/customize" ||
                requireViewModel().hasPendingNavigation()
            ) {
                dispatchNavigateToMenuItem(
                    menuItem = menuItems.first(),
                    isTheSameScreen = currentRoute == menuItems.first().endpointUrl,
                )
                // Cleared only after dispatching, so a pending navigation is handled once.
                if (requireViewModel().hasPendingNavigation()) {
                    requireViewModel().setPendingNavigation(false)
                }
            }

            // The launch intent is dispatched again on every non-empty emission.
            if (intent.extras != null || intent?.data != null) {
                dispatchIntent(intent)
            }
        }
    }
}
