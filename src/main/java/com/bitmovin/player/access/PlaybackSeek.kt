package com.bitmovin.player.access

/**
 * A description of a playback seek.
 */
sealed class PlaybackSeek {
    /**
     * No playback seek.
     */
    object None : PlaybackSeek()
    /**
     * A seek between two playhead positions.
     * @property from The starting position before the seek occured.
     * @property to The end position to which the seek was applied.
     * @property origin The origin of the seek.
     */
    data class Seek(
        val from: PlayheadPosition,
        val to: PlayheadPosition,
        val origin: Visibility,
    ) : PlaybackSeek()
    /**
     * A time shift.
     * @property from The starting position before the time shift occured.
     * @property to The end position to which the time shift was applied.
     * @property origin The origin of the time shift.
     */
    data class TimeShift(
        val from: Double,
        val to: Double,
        val origin: Visibility,
    ) : PlaybackSeek()
}
