package links

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/**
 * Makes words in a TextView's text clickable: each pair names a piece of the text and the listener
 * its taps go to. A piece that is not in the text is skipped.
 */
object TextLinkUtils {

    @JvmStatic
    fun setLinks(textView: TextView, vararg links: Pair<String, View.OnClickListener>) {
        val text = SpannableString(textView.text)
        for ((piece, listener) in links) {
            val start = text.indexOf(piece)
            if (start < 0) continue
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = listener.onClick(widget)
            }, start, start + piece.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.setText(text, TextView.BufferType.SPANNABLE)
    }
}
