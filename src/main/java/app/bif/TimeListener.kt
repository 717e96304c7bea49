package app.bif

/** Receives the seek bar's time window: the right-hand duration text and the thumbnail timestamp. */
interface TimeListener {
    fun updateDuration(visibleDuration: Long, maxDuration: Long)

    fun updateBifTimestamp(visibleDuration: Int, currentWindowDuration: Int)
}
