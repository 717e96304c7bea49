/*
 * Composable content for the update snackbar: when showRetry is false it draws the plain content
 * at the given height, otherwise the retry content wired to a new retry action from the activity.
 */
package nl.elletec.rtlnl.main

import androidx.compose.runtime.Composer

import kotlin.jvm.functions.Function2

import snack.UpdateSnack

class UpdateSnackContent(
    private val showRetry: Boolean,
    private val height: Float,
    private val activity: MainActivity,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, value: Int) {
        if (!showRetry) {
            UpdateSnack.Content(
                height,
                composer,
                0,
            )
        } else {
            UpdateSnack.RetryContent(
                activity.RetryAction(),
                composer,
                0,
            )
        }
    }
}
