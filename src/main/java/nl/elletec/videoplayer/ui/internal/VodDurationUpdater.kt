/*
 * Handles on-demand video: seeking shows the thumbnail at the absolute progress, and updates show
 * the remaining time, duration minus progress.
 */
package nl.elletec.videoplayer.ui.internal

import nl.elletec.videoplayer.ui.BifView
import nl.elletec.videoplayer.ui.DurationTextView

class VodDurationUpdater(
    private val bif: BifView,
    private val rightText : DurationTextView
) : DurationUpdater {

    override fun seek(duration : Int , progress: Int) = bif.setTimestamp(progress.toLong())

    override fun update(duration : Long, progress : Long) = rightText.setDuration(duration - progress)
}
