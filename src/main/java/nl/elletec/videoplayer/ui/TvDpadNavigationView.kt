package nl.elletec.videoplayer.ui

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * A 1x1 view that takes focus so it receives DPad events from TV remotes.
 *
 * The no-op [View.OnClickListener] marks the [TvDpadNavigationView] as an "interactive" view.
 */
@Suppress("DEPRECATION")
internal class TvDpadNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    init {
        // One pixel is enough to hold focus and receive key events without taking visible space.
        layoutParams = ViewGroup.LayoutParams(1, 1)
        setOnClickListener { /* No-op */ }
        // The int focusable property exists only from API 26; below it, setting
        // isFocusableInTouchMode true also makes the view focusable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            focusable = FOCUSABLE
        }
        isFocusableInTouchMode = true
        requestFocus()
    }
}
