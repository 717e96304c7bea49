/*
 * Styles the duration text as a live badge: red dot with white text within 25 seconds of the live
 * edge, otherwise dimmed white text. The view's enabled flag records the current style, so false
 * means live.
 */
package nl.elletec.videoplayer.ui.internal

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import androidx.core.graphics.ColorUtils
import java.util.concurrent.TimeUnit
import nl.elletec.videoplayer.ui.BifView
import nl.elletec.videoplayer.ui.DurationTextView

class LiveDurationUpdater(
    private val bif: BifView,
    private val rightText : DurationTextView
) : DurationUpdater {

    private val maxDelay = TimeUnit.SECONDS.toMillis(25)

    private val liveSpan = ForegroundColorSpan(Color.RED)

    private val spannableString: SpannableString = SpannableString("\u2022 LIVE")

    init {
        rightText.text = spannableString
        styleLive()
    }

    /**
     * Offsets the thumbnail from the live edge, e.g. duration 600 and progress 590 give -10.
     */
    override fun seek(duration : Int , progress: Int) = bif.setTimestamp((progress - duration).toLong())

    override fun update(duration : Long, progress : Long) {
        // E.g. duration 100000 ms and progress 80000 ms leave 20000 ms, which is under 25000 ms,
        // so this counts as live.
        val isLive = duration - progress < maxDelay
        // Restyles only when the state flips, avoiding resetting the text on every update.
        if (isLive && rightText.isEnabled) {
            styleLive()
        } else if (!isLive && !rightText.isEnabled) {
            styleDelay()
        }
    }

    private fun styleDelay() {
        spannableString.removeSpan(liveSpan)
        rightText.isEnabled = true
        rightText.text = spannableString
        rightText.setTextColor(ColorUtils.setAlphaComponent(Color.WHITE, 128))
    }

    private fun styleLive() {
        // Colors only index 0, the bullet.
        spannableString.setSpan(liveSpan, 0, 1, SPAN_EXCLUSIVE_EXCLUSIVE)
        rightText.isEnabled = false
        rightText.text = spannableString
        rightText.setTextColor(Color.WHITE)
    }
}
