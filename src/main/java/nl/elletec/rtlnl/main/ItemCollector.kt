/*
 * Watches the view model's UI state and drives a touch overlay that hosts a no-internet view. A
 * null state hides the overlay. A state with errors shows it, and touches on it request an
 * immediate update. Its composed content shows NoInternetView while there is no connection, and
 * that view's action retries through the view model.
 */
package nl.elletec.rtlnl.main

import android.annotation.SuppressLint
import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import d00.isConnected
import settings.RtlTheme
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

@SuppressLint("ClickableViewAccessibility")
suspend fun MainActivity.ItemCollector() {
    // collectLatest cancels the running block when a new state arrives, so the delay below lets
    // only a state that lasts a full second change the overlay.
    viewModel.uiState.collectLatest {
        if (it == null) {
            binding.touchOverlay.run {
                setOnTouchListener(null)
                visibility = View.GONE
            }
            return@collectLatest
        }
        delay(1000)
        // A state without errors leaves the overlay as it was.
        if (it.errorState.hasErrors) {
            binding.touchOverlay.run {
                visibility = View.VISIBLE
                setOnTouchListener { view, motionEvent ->
                    viewModel.dispatchImmediateUpdate(it.third)
                    // Returning false leaves the touch unconsumed, so it still reaches the views
                    // beneath.
                    false
                }
                setContent {
                    RtlTheme {
                        val uiState by viewModel.uiState.collectAsState()
                        AnimatedVisibility(
                            visible = uiState != null && !LocalContext.current.isConnected(),
                            enter = fadeIn(animationSpec = tween(500)),
                            exit = fadeOut()
                        ) {
                            // Falls back to the collected state if the live value has turned null
                            // during the fade-out.
                            val currentItem by (uiState ?: it).currentState
                            NoInternetView(
                                currentItem = currentItem
                            ) {
                                toastPill.dismiss()
                                // Still offline: the pill is shown again and no retry starts.
                                // Otherwise the retry is passed as the callback of
                                // hideNoInternetPill.
                                if (!this@ItemCollector.isConnected()) {
                                    showNoInternetPill()
                                    return@NoInternetView
                                }
                                hideNoInternetPill(false) {
                                    viewModel.retry()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
