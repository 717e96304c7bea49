/*
 * Start time, duration and URL of one thumbnail segment.
 */
package com.bitmovin.player.thumbnail3

internal data class ThumbnailSegmentData(
    val startTime: Double,
    val duration: Double,
    val url: String,
)
