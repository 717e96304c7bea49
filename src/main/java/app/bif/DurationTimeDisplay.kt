/*
 * Shows visibleDuration minus maxDuration on the right-hand text, negative while the first is
 * smaller, and moves the preview to currentWindowDuration.
 */
package app.bif

import nl.elletec.videoplayer.ui.BifView
import nl.elletec.videoplayer.ui.DurationTextView

class DurationTimeDisplay(
    private val bif: BifView,
    private val rightText: DurationTextView,
) : TimeListener {
    override fun updateDuration(visibleDuration: Long, maxDuration: Long) {
        rightText.setDuration(visibleDuration - maxDuration)
    }

    override fun updateBifTimestamp(visibleDuration: Int, currentWindowDuration: Int) {
        bif.setTimestamp(currentWindowDuration.toLong())
    }
}
