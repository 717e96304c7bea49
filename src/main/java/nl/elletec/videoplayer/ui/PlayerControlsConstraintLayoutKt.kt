/*
 * Helpers for player controls. One searches a view tree depth-first for a PlayerAware view of a
 * given class. The other wraps a context in the controls theme overlay only when the current theme
 * does not already mark that overlay as applied.
 */
@file:JvmName("PlayerControlsConstraintLayoutKt")

package nl.elletec.videoplayer.ui

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import androidx.core.view.children

private const val HIDE_CONTROLS_DELAY_MS = 4000L

/**
 * Pre-order search in child order: a view that matches is returned at once, and its own children
 * are not searched.
 */
internal fun <T : PlayerAware> PlayerControlsConstraintLayout.find(
    view: ViewGroup,
    clazz: Class<T>
): T? {
    view.children.forEach {
        if (clazz.isInstance(it)) {
            return clazz.cast(it)
        } else if (it is ViewGroup) {
            val result = find(it, clazz)
            if (result != null) {
                return result
            }
        }
    }
    return null
}

internal fun Context.ensurePlayerControlsThemeApplied(): Context {
    val styledAttributes = theme.obtainStyledAttributes(
        intArrayOf(R.attr.rtlVideoPlayerControlsThemeApplied)
    )
    return try {
        // A missing attribute reads as false, so the overlay gets applied.
        val themeWasApplied = styledAttributes.getBoolean(0, false)
        if (!themeWasApplied) {
            ContextThemeWrapper(this, R.style.ThemeOverlay_RtlVideoPlayer_PlayerControls)
        } else {
            this
        }
    } finally {
        styledAttributes.recycle()
    }
}
