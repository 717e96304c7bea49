/*
 * Describes a thumbnail grid: tile size, columns-by-rows layout and per-tile duration.
 */
package com.bitmovin.player.factory

import com.bitmovin.player.util.Resolution

internal data class ImageTile(
    val resolution: Resolution,
    val layout: Pair<Int, Int>,
    val duration: Double
)
