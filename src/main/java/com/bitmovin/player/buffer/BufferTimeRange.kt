package com.bitmovin.player.buffer

/**
 * A range of buffered media.
 */
data class BufferTimeRange(
    val start: Double?,
    val end: Double?,
)
