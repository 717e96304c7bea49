// Stand-in for the player SDK's public API (not served): what to play: url, type, DRM, subtitles, thumbnails, VR, codec order and start options.
package com.bitmovin.player.api.source

import com.bitmovin.player.api.drm.DrmConfig
import com.bitmovin.player.api.media.LabelingConfig
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack
import com.bitmovin.player.api.vr.VrConfig

open class SourceConfig @JvmOverloads constructor(
    val url: String,
    val type: SourceType,
    var title: String? = null,
    var description: String? = null,
    var posterSource: String? = null,
    var isPosterPersistent: Boolean = false,
    subtitleTracks: List<SubtitleTrack> = emptyList(),
    var thumbnailTrack: ThumbnailTrack? = null,
    var drmConfig: DrmConfig? = null,
    var labelingConfig: LabelingConfig = LabelingConfig(),
    var vrConfig: VrConfig = VrConfig(),
    var videoCodecPriority: List<String> = emptyList(),
    var audioCodecPriority: List<String> = emptyList(),
    var options: SourceOptions = SourceOptions(),
    var metadata: Map<String, String>? = null,
) {
    val subtitleTracks: MutableList<SubtitleTrack> = subtitleTracks.toMutableList()

    fun addSubtitleTrack(track: SubtitleTrack) {
        subtitleTracks.add(track)
    }
}
