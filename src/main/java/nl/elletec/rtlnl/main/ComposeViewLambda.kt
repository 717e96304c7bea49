/*
 * Sets up the activity's compose view and shows the themed update screen, whose retry runs the
 * immediate update again.
 */
package nl.elletec.rtlnl.main

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import forceupdate.ForceUpdateScreen
import theme.AppTheme

/**
 * Content of the compose view: the update screen inside the app theme.
 */
internal class ComposeViewLambda(
    private val activity: MainActivity,
) {
    @Composable
    operator fun invoke() {
        activity.binding.composeView.apply {
            // Disposes the composition when the activity's lifecycle is destroyed rather than when
            // the view detaches.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(activity),
            )
            AppTheme {
                ForceUpdateScreen(
                    onRetry = { activity.runStartImmediateUpdate() },
                )
            }
        }
    }
}
