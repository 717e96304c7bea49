package nl.elletec.videoplayer.rallerio.rating

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ScaleXSpan

import nl.elletec.videoplayer.content.ContentRatingViewerAdvisor

/**
 * Turns a rating's age recommendation and reasons into a styled text of single glyph characters
 * for display. Each known name is translated through a fixed table, the characters are joined with
 * age first, and applyStyle puts an icon span on every character, separated by narrowed
 * non-breaking spaces.
 */
internal object ContentRatingMapping {
    /**
     * Names not in this table translate to nothing and vanish from the output.
     */
    private val GUIDE_MAP =
        mapOf(
            "AllAges" to "1",
            "Six" to "2",
            "Nine" to "3",
            "Twelve" to "4",
            "Fourteen" to "5",
            "Sixteen" to "6",
            "Eighteen" to "7",
            "Violence" to "g",
            "Fear" to "a",
            "Sex" to "s",
            "CoarseLanguage" to "t",
            "DrugsAndAlcoholAbuse" to "h",
            "Discrimination" to "d",
        )

    fun getContentRatingSpannable(contentRating: ContentRatingViewerAdvisor): Spannable {
        val ageMapping = GUIDE_MAP[contentRating.ageRecommendation] ?: ""
        // For example "Twelve" with ["Fear", "Sex"] joins to "4as".
        val reasonsMapping = contentRating.reasons.joinToString("") { GUIDE_MAP[it] ?: "" }
        return (ageMapping + reasonsMapping).applyStyle()
    }

    @Suppress("SameParameterValue")
    private fun CharSequence.applyStyle(
        kerning: Float = -0.2f,
    ): Spannable {
        // Nothing known to show yields an empty Spannable rather than an unstyled string.
        if (this.isBlank()) return SpannableStringBuilder("")

        val spannable = this as? SpannableStringBuilder ?: SpannableStringBuilder(this)
        if (this.length == 1) {
            spannable.setSpan(
                ContentRatingIconSpan(Color.BLACK, Color.WHITE),
                0,
                1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            // A lone icon still gets a trailing non-breaking space, but no scaling span.
            spannable.insert(1, "\u00A0")
        } else {
            spannable.setSpan(
                ContentRatingIconSpan(Color.BLACK, Color.WHITE),
                lastIndex,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            for (i in lastIndex downTo 1) {
                spannable.setSpan(
                    ContentRatingIconSpan(Color.BLACK, Color.WHITE),
                    i - 1,
                    i,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                spannable.insert(i, "\u00A0")
                // Only the inserted separator is scaled horizontally by kerning; exclusive icon
                // spans do not grow over it.
                spannable.setSpan(ScaleXSpan(kerning), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return spannable
    }
}
