package com.bitmovin.player.buffer

/**
 * Data class to hold video and audio buffer time ranges.
 */
internal data class BufferRanges(
    val video: BufferTimeRange,
    val audio: BufferTimeRange,
)
