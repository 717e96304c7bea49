package com.bitmovin.player.api.event

import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.api.source.SourceConfig

/** Stand-in for the Bitmovin player API (not served): the source events the app listens to. */
sealed class SourceEvent : Event() {
    class Load(val source: SourceConfig) : SourceEvent()
    class Loaded(val source: SourceConfig) : SourceEvent()
    class Error(val code: SourceErrorCode, val message: String, val data: Any? = null) : SourceEvent()
    class DurationChanged(val from: Double, val to: Double) : SourceEvent()
    class SubtitleAdded(val subtitleTrack: SubtitleTrack) : SourceEvent()
    class SubtitleRemoved(val subtitleTrack: SubtitleTrack) : SourceEvent()
    class SubtitleChanged(val oldSubtitleTrack: SubtitleTrack?, val newSubtitleTrack: SubtitleTrack?) : SourceEvent()
    class VideoQualityChanged(val oldVideoQuality: VideoQuality?, val newVideoQuality: VideoQuality) : SourceEvent()
}
