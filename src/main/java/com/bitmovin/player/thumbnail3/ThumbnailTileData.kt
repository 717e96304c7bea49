/*
 * Resolution with horizontal and vertical tile counts for tiled thumbnail images.
 */
package com.bitmovin.player.thumbnail3

import com.bitmovin.player.util.Resolution

internal data class ThumbnailTileData(
    val resolution: Resolution,
    val numberHorizontalTiles: Int,
    val numberVerticalTiles: Int,
)
