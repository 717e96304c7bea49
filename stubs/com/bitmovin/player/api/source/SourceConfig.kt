package com.bitmovin.player.api.source

import com.bitmovin.player.api.drm.DrmConfig
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack

/** Stand-in for the Bitmovin player API (not served): what to play, with DRM, subtitles and thumbnails. */
open class SourceConfig(val url: String, val type: SourceType) {
    var title: String? = null
    var drmConfig: DrmConfig? = null
    var metadata: Map<String, String>? = null
    var thumbnailTrack: ThumbnailTrack? = null
    var options: SourceOptions = SourceOptions()
    val subtitleTracks: MutableList<SubtitleTrack> = mutableListOf()

    fun addSubtitleTrack(track: SubtitleTrack) {
        subtitleTracks.add(track)
    }
}
