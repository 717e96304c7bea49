package nl.elletec.videoplayer.ui.internal

/**
 * What the progress bar's duration text does while a stream plays (VOD: the time left; live: the live
 * label or the delay): a seek preview at a progress, and an update at the playback position.
 */
interface DurationUpdater {
    fun seek(duration: Int, progress: Int)

    fun update(duration: Long, progress: Long)
}
