package html

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.URLSpan
import androidx.core.text.HtmlCompat
import net.nightwhistler.htmlspanner.spans.NoUnderlineURLSpan

/**
 * Turns the HTML of a paragraph, lead or description into styled text for a TextView. Links are the
 * project's NoUnderlineURLSpan (a tap goes through Utils.handleLink); the blank lines that closing block
 * tags leave at the end are dropped.
 */
class HtmlFormatter(private val context: Context) {

    fun format(html: String?): Spannable {
        val text = SpannableStringBuilder(HtmlCompat.fromHtml(html.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY))
        for (link in text.getSpans(0, text.length, URLSpan::class.java)) {
            text.setSpan(NoUnderlineURLSpan(link.url), text.getSpanStart(link), text.getSpanEnd(link), text.getSpanFlags(link))
            text.removeSpan(link)
        }
        var end = text.length
        while (end > 0 && text[end - 1].isWhitespace()) end--
        return text.delete(end, text.length)
    }
}
