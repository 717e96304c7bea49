/*
 * Holds the thumbnail tracks added since the last clear. A lookup lets selectTrack pick one track
 * for the requested resolution, then asks that track for the position.
 */
package com.bitmovin.player.thumbnail3

import com.bitmovin.player.api.media.thumbnail.Thumbnail
import com.bitmovin.player.util.Resolution

internal class DefaultThumbnailStore : ThumbnailController {
    private var tracks = listOf<ThumbnailTrack2>()

    override fun addThumbnailTracks(tracks: List<ThumbnailTrack2>) {
        this.tracks += tracks
    }

    override fun findThumbnail(position: Double, resolution: Resolution): Thumbnail? {
        val chosenTrack = selectTrack(tracks, resolution)

        return chosenTrack.findThumbnail(position)
    }

    override fun clear() {
        tracks = listOf()
    }
}
