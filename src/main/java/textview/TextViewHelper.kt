package textview

import android.util.TypedValue
import android.widget.TextView

/**
 * Sets a text view's size from the text size that a style resource gives.
 */
class TextViewHelper(private val textView: TextView) {
    fun setTextSize(styleRes: Int) {
        val array = textView.context.obtainStyledAttributes(styleRes, intArrayOf(android.R.attr.textSize))
        val size = array.getDimensionPixelSize(0, 0)
        array.recycle()
        if (size > 0) textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
    }
}
