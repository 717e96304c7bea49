package nl.elletec.rtlnl.main

import android.view.View
import connectivity.ConnectivityState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

/**
 * Shows the "no internet" warning while disconnected with no menu items loaded and the player
 * not visible, and sets up the compose view whenever the warning is shown.
 */
internal suspend fun MainActivity.observeConnectivity() {
    // Combine waits for each flow to emit once, so the warning stays hidden until then.
    combine(
        requireViewModel().connectivity().flow(),
        requireViewModel().playerVisible(),
        requireViewModel().menuItems(),
    ) { connectivityState, playerVisible, menuItems ->
        connectivityState is ConnectivityState.Disconnected && menuItems.isEmpty() && !playerVisible
    }.collectLatest { showWarning ->
        if (showWarning) {
            // The compose view is set up before the warning becomes visible, each time it is
            // shown.
            runSetupComposeView()
        }
        binding.noInternetWarning.visibility = if (showWarning) View.VISIBLE else View.GONE
    }
}
