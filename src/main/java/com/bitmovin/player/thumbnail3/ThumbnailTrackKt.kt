/*
 * Picks a thumbnail track for a target resolution and finds the thumbnail shown at a given time by
 * binary search over thumbnails sorted by start time.
 */
package com.bitmovin.player.thumbnail3

import com.bitmovin.player.api.media.thumbnail.Thumbnail
import com.bitmovin.player.util.Resolution
import com.bitmovin.player.util.manhattanDistance

internal fun List<ThumbnailTrack2>.selectTrack(targetResolution: Resolution): ThumbnailTrack2 {
    return selectClosestTrack(targetResolution)
}

private fun List<ThumbnailTrack2>.selectClosestTrack(targetResolution: Resolution): ThumbnailTrack2 {
    // Ties keep the first closest adaptive track; with none, the last track is used, and an empty
    // list throws.
    return filterIsInstance<ThumbnailTrack2.AdaptiveThumbnailTrack>()
        .minByOrNull { it.resolution.manhattanDistance(targetResolution) }
        ?: last()
}

internal fun ThumbnailTrack2?.findThumbnail(time: Double): Thumbnail? {
    return this?.thumbnails?.let { thumbnails ->
        val foundThumbnailIndex = thumbnails.binarySearch {
            when {
                it.start <= time && it.end >= time -> 0
                it.start > time -> 1
                else -> -1
            }
        }

        if (foundThumbnailIndex >= 0) {
            thumbnails.pickThumbnail(foundThumbnailIndex, time)
        } else {
            null
        }
    }
}

private fun List<Thumbnail>.pickThumbnail(index: Int, time: Double): Thumbnail =
    if (index > 0 && this[index - 1].end >= time) {
        // If the time also lies within the preceding thumbnail, the preceding one is preferred.
        this[index - 1]
    } else {
        this[index]
    }
