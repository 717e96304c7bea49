// Stand-in for the player SDK's public API (not served): what to play: url, type, DRM, subtitles, thumbnails and start options.
package com.bitmovin.player.api.source

import com.bitmovin.player.api.drm.DrmConfig
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack

open class SourceConfig @JvmOverloads constructor(
    val url: String,
    val type: SourceType,
    var title: String? = null,
    var description: String? = null,
    var posterSource: String? = null,
    var drmConfig: DrmConfig? = null,
    var thumbnailTrack: ThumbnailTrack? = null,
    var options: SourceOptions = SourceOptions(),
    var metadata: Map<String, String>? = null,
    var labelingConfig: com.bitmovin.player.api.media.LabelingConfig? = null,
) {
    val subtitleTracks: MutableList<SubtitleTrack> = mutableListOf()

    fun addSubtitleTrack(track: SubtitleTrack) {
        subtitleTracks.add(track)
    }
}
