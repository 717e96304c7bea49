/*
 * A one-pixel view that makes itself focusable, including in touch mode, and asks for focus as
 * soon as it is built, so it can hold focus.
 */
package app.player

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

class FocusAnchorView(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attributeSet, defStyleAttr) {

    init {
        id = R.id.player_focus_anchor
        layoutParams = ViewGroup.LayoutParams(1, 1)
        setOnClickListener { onAnchorClicked(it) }
        // The int focusable setter exists only from API 26. On earlier versions,
        // isFocusableInTouchMode = true also makes the view focusable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            focusable = View.FOCUSABLE
        }
        isFocusableInTouchMode = true
        requestFocus()
    }

    // Clicks are accepted but do nothing; the view only holds focus.
    private fun onAnchorClicked(view: View?) { }
}
