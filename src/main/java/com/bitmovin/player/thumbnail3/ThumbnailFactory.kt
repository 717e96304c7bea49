/*
 * Works out which tile of a sprite-sheet segment covers a given time and returns that tile's time
 * window and pixel rectangle within the segment image.
 */
package com.bitmovin.player.thumbnail3

import android.net.Uri
import com.bitmovin.player.api.media.thumbnail.Thumbnail

internal class ThumbnailFactory : ThumbnailFactory2 {
    override fun createThumbnail(time: Double, tileData: ThumbnailTileData, segmentData: ThumbnailSegmentData): Thumbnail {
        val thumbnailDuration = segmentData.duration / (tileData.numberHorizontalTiles * tileData.numberVerticalTiles)
        // Example: a 10 s segment of 2×2 tiles gives 2.5 s per tile, and a time 6 s past startTime
        // gives index 2, so x = 0, y = one tile height and the window is 5 to 7.5 s.
        val currentThumbnailIndex = ((time - segmentData.startTime) / thumbnailDuration).toInt()

        val startTime = segmentData.startTime + currentThumbnailIndex * thumbnailDuration
        val endTime = segmentData.startTime + (currentThumbnailIndex + 1) * thumbnailDuration

        val x = (currentThumbnailIndex % tileData.numberHorizontalTiles) * tileData.resolution.width
        val y = (currentThumbnailIndex / tileData.numberHorizontalTiles) * tileData.resolution.height

        return Thumbnail(
            startTime = startTime,
            endTime = endTime,
            x = x,
            y = y,
            width = tileData.resolution.width,
            height = tileData.resolution.height,
            imageUri = Uri.parse(segmentData.url),
            imageUrl = segmentData.url,
        )
    }
}
