/*
 * One playlist entry with timing, gap flag, address and an optional tile grid.
 */
package com.bitmovin.player.factory

internal data class Segment(
    val startTime: Double,
    val duration: Double,
    val isGap: Boolean,
    val uri: String,
    val tile: ImageTile?
)
