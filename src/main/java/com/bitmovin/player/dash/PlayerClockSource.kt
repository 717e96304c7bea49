package com.bitmovin.player.dash

import com.bitmovin.player.timer.PlayerContext

/**
 * A [CustomDashMediaSource.UtcTimingSource] which returns the timestamp from the [clockSynchronizationService].
 * The UTC time is never reported as resolved.
 */
internal class PlayerClockSource(
    private val clockSynchronizationService: PlayerContext
) : CustomDashMediaSource.UtcTimingSource {
    override fun getUtcTimestamp(): Long {
        return clockSynchronizationService.getCurrentTime()
    }

    /**
     * Always false, so this clock never counts as resolved UTC time.
     */
    override val isUtcResolved: Boolean
        get() = false
}
