// Stand-in for the player SDK's public API (not served): the events a source emits, fields as the callers read them.
package com.bitmovin.player.api.event

import com.bitmovin.player.api.deficiency.ErrorEvent
import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.api.metadata.Metadata
import com.bitmovin.player.api.source.LoadingState

sealed class SourceEvent : Event() {
    class Load(val source: com.bitmovin.player.api.source.Source? = null) : SourceEvent()
    class Loaded(val source: com.bitmovin.player.api.source.Source? = null) : SourceEvent()
    class Unloaded : SourceEvent()
    class Error(override val code: SourceErrorCode, override val message: String, override val data: Any? = null) : SourceEvent(), ErrorEvent
    class Warning(val code: SourceWarningCode, val message: String) : SourceEvent()
    class LoadingStateChanged(val from: LoadingState, val to: LoadingState) : SourceEvent()
    class DurationChanged(val from: Double, val to: Double) : SourceEvent()
    class DownloadFinished(val downloadType: String, val url: String, val httpStatus: Int, val downloadTime: Double, val isSuccess: Boolean) : SourceEvent()
    class DrmDataParsed(val drmData: Any?) : SourceEvent()
    class MetadataParsed(val metadata: Metadata, val type: String) : SourceEvent()
    class AudioAdded(val audioTrack: AudioTrack, val time: Double) : SourceEvent()
    class AudioRemoved(val audioTrack: AudioTrack, val time: Double) : SourceEvent()
    class AudioChanged(val oldAudioTrack: AudioTrack?, val newAudioTrack: AudioTrack?) : SourceEvent()
    class AudioTrackAdded(val audioTrack: AudioTrack) : SourceEvent()
    class AudioTrackRemoved(val audioTrack: AudioTrack) : SourceEvent()
    class AudioTrackChanged(val oldAudioTrack: AudioTrack?, val newAudioTrack: AudioTrack?) : SourceEvent()
    class AudioTracksChanged(val oldAudioTracks: List<AudioTrack>, val newAudioTracks: List<AudioTrack>) : SourceEvent()
    class AudioQualityAdded(val audioQuality: AudioQuality) : SourceEvent()
    class AudioQualityRemoved(val audioQuality: AudioQuality) : SourceEvent()
    class AudioQualityChanged(val oldAudioQuality: AudioQuality?, val newAudioQuality: AudioQuality?) : SourceEvent()
    class AudioQualitiesChanged(val oldAudioQualities: List<AudioQuality>, val newAudioQualities: List<AudioQuality>) : SourceEvent()
    class AudioDownloadQualityChanged(val oldAudioQuality: AudioQuality?, val newAudioQuality: AudioQuality?) : SourceEvent()
    class VideoQualityAdded(val videoQuality: VideoQuality) : SourceEvent()
    class VideoQualityRemoved(val videoQuality: VideoQuality) : SourceEvent()
    class VideoQualityChanged(val oldVideoQuality: VideoQuality?, val newVideoQuality: VideoQuality) : SourceEvent()
    class VideoQualitiesChanged(val oldVideoQualities: List<VideoQuality>, val newVideoQualities: List<VideoQuality>) : SourceEvent()
    class VideoDownloadQualityChanged(val oldVideoQuality: VideoQuality?, val newVideoQuality: VideoQuality?) : SourceEvent()
    class SubtitleAdded(val subtitleTrack: SubtitleTrack) : SourceEvent()
    class SubtitleRemoved(val subtitleTrack: SubtitleTrack) : SourceEvent()
    class SubtitleChanged(val oldSubtitleTrack: SubtitleTrack?, val newSubtitleTrack: SubtitleTrack?) : SourceEvent()
    class SubtitleTrackAdded(val subtitleTrack: SubtitleTrack) : SourceEvent()
    class SubtitleTrackRemoved(val subtitleTrack: SubtitleTrack) : SourceEvent()
    class SubtitleTrackChanged(val oldSubtitleTrack: SubtitleTrack?, val newSubtitleTrack: SubtitleTrack?) : SourceEvent()
    class SubtitleTracksChanged(val oldSubtitleTracks: List<SubtitleTrack>, val newSubtitleTracks: List<SubtitleTrack>) : SourceEvent()
}
