package com.bitmovin.player.util

/**
 * Resolves a playback position on this clock.
 *
 * @param position the playback position, or null to use the clock's current time
 * @return the clock's elapsed realtime plus [position], or the current time if [position] is null
 */
internal fun Clock.resolvePlaybackPosition(position: Long?): Long {
    // A given position is an offset added to elapsed realtime, not an absolute time.
    return if (position != null) {
        getElapsedRealtime() + position
    } else {
        getCurrentTime()
    }
}
