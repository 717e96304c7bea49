/*
 * Returns a context styled for the player controls, wrapping it in PlayerControlsTheme only when
 * the current theme's flag attribute is false or missing.
 */
package app.player

import android.content.Context
import android.view.ContextThemeWrapper

fun Context.ensureControlsTheme() = createControlsThemedContext()

private fun Context.createControlsThemedContext(): Context {
    val typedArray = theme.obtainStyledAttributes(intArrayOf(R.attr.playerControlsThemeApplied))
    return try {
        if (!typedArray.getBoolean(0, false)) {
            ContextThemeWrapper(this, R.style.PlayerControlsTheme)
        } else {
            this
        }
    } finally {
        // Recycling in finally frees the typed array even if the wrapping throws.
        typedArray.recycle()
    }
}
