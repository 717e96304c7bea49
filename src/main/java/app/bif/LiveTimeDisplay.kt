/*
 * Drives the right-hand label for live streams: a red-dotted "• LIVE" while the position is within
 * 25 seconds of the end, a half-transparent white label otherwise. The text view's enabled flag
 * doubles as the state, so spans and colors change only on a transition.
 */
package app.bif

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.graphics.ColorUtils
import java.util.concurrent.TimeUnit
import nl.elletec.videoplayer.ui.BifView
import nl.elletec.videoplayer.ui.DurationTextView

class LiveTimeDisplay(private val bif: BifView, private val rightText: DurationTextView) : TimeListener {

    private val thresholdMillis = TimeUnit.SECONDS.toMillis(25)

    private val redSpan = ForegroundColorSpan(Color.RED)
    private val liveLabel = SpannableString("• LIVE")

    init {
        rightText.setText(liveLabel)
        showLiveState()
    }

    private fun restoreDuration() {
        liveLabel.removeSpan(redSpan)
        rightText.isEnabled = true
        rightText.setText(liveLabel)
        rightText.setTextColor(ColorUtils.setAlphaComponent(Color.WHITE, 128))
    }

    private fun showLiveState() {
        // Colors only the first character, the dot.
        liveLabel.setSpan(redSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        rightText.isEnabled = false
        rightText.setText(liveLabel)
        rightText.setTextColor(Color.WHITE)
    }

    override fun updateDuration(currentMs: Long, endMs: Long) {
        // Example: current 100000 and end 80000 give 20000, below 25000, so live.
        val isLive = currentMs - endMs < thresholdMillis
        if (isLive && rightText.isEnabled) {
            showLiveState()
        } else if (!isLive && !rightText.isEnabled){
            restoreDuration()
        }
    }

    override fun updateBifTimestamp(visibleDuration: Int, currentWindowDuration: Int) {
        // The preview time is the window position minus the visible length.
        bif.setTimestamp((currentWindowDuration - visibleDuration).toLong())
    }
}
