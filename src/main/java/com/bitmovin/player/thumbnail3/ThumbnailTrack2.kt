/*
 * A list of thumbnails, either as one quality among several, tagged with a resolution that
 * selectTrack compares, or as a single quality without one.
 */
package com.bitmovin.player.thumbnail3

import com.bitmovin.player.api.media.thumbnail.Thumbnail
import com.bitmovin.player.util.Resolution

internal sealed class ThumbnailTrack2 {
    abstract val thumbnails: List<Thumbnail>

    data class AdaptiveThumbnailTrack(
        override val thumbnails: List<Thumbnail>,
        val resolution: Resolution,
    ) : ThumbnailTrack2()

    data class SingleQualityThumbnailTrack(
        override val thumbnails: List<Thumbnail>,
    ) : ThumbnailTrack2()
}
