package html

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import androidx.core.text.HtmlCompat

/**
 * Turns the HTML of a paragraph, lead or description into styled text for a TextView. Links stay
 * clickable spans; the blank lines that closing block tags leave at the end are dropped.
 */
class HtmlFormatter(private val context: Context) {

    fun format(html: String?): Spannable {
        val text = SpannableStringBuilder(HtmlCompat.fromHtml(html.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY))
        var end = text.length
        while (end > 0 && text[end - 1].isWhitespace()) end--
        return text.delete(end, text.length)
    }
}
