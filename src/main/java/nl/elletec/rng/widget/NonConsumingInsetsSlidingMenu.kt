package nl.elletec.rng.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu

/**
 * SlidingMenu that does not consume the system window insets passed to fitSystemWindows.
 */
class NonConsumingInsetsSlidingMenu @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : SlidingMenu(context, attrs, defStyleAttr) {
    /**
     * Returns false so the insets stay unconsumed and still reach other views.
     */
    override fun fitSystemWindows(insets: Rect): Boolean {
        return false
    }
}
