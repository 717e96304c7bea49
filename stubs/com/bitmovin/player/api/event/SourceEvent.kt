// Stand-in for the player SDK's public API (not served): the events a source emits, fields as the callers read them.
package com.bitmovin.player.api.event

import kotlinx.serialization.Contextual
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
    class Load(@Contextual val source: com.bitmovin.player.api.source.Source? = null) : SourceEvent()
    class Loaded(@Contextual val source: com.bitmovin.player.api.source.Source? = null) : SourceEvent()
    class Unloaded : SourceEvent()
    class Error(@Contextual override val code: SourceErrorCode, override val message: String, @Contextual override val data: Any? = null) : SourceEvent(), ErrorEvent
    class Warning(@Contextual val code: SourceWarningCode, val message: String) : SourceEvent()
    class LoadingStateChanged(@Contextual val from: LoadingState, @Contextual val to: LoadingState) : SourceEvent()
    class DurationChanged(val from: Double, val to: Double) : SourceEvent()
    class DownloadFinished(val downloadType: String, val url: String, val httpStatus: Int, val downloadTime: Double, val isSuccess: Boolean) : SourceEvent()
    class DrmDataParsed(@Contextual val drmData: Any?) : SourceEvent()
    class MetadataParsed(@Contextual val metadata: Metadata, val type: String) : SourceEvent()
    class AudioAdded(@Contextual val audioTrack: AudioTrack, val time: Double) : SourceEvent()
    class AudioRemoved(@Contextual val audioTrack: AudioTrack, val time: Double) : SourceEvent()
    class AudioChanged(@Contextual val oldAudioTrack: AudioTrack?, @Contextual val newAudioTrack: AudioTrack?) : SourceEvent()
    class AudioTrackAdded(@Contextual val audioTrack: AudioTrack) : SourceEvent()
    class AudioTrackRemoved(@Contextual val audioTrack: AudioTrack) : SourceEvent()
    class AudioTrackChanged(@Contextual val oldAudioTrack: AudioTrack?, @Contextual val newAudioTrack: AudioTrack?) : SourceEvent()
    class AudioTracksChanged(val oldAudioTracks: List<@Contextual AudioTrack>, val newAudioTracks: List<@Contextual AudioTrack>) : SourceEvent()
    class AudioQualityAdded(@Contextual val audioQuality: AudioQuality) : SourceEvent()
    class AudioQualityRemoved(@Contextual val audioQuality: AudioQuality) : SourceEvent()
    class AudioQualityChanged(@Contextual val oldAudioQuality: AudioQuality?, @Contextual val newAudioQuality: AudioQuality?) : SourceEvent()
    class AudioQualitiesChanged(val oldAudioQualities: List<@Contextual AudioQuality>, val newAudioQualities: List<@Contextual AudioQuality>) : SourceEvent()
    class AudioDownloadQualityChanged(@Contextual val oldAudioQuality: AudioQuality?, @Contextual val newAudioQuality: AudioQuality?) : SourceEvent()
    class VideoQualityAdded(@Contextual val videoQuality: VideoQuality) : SourceEvent()
    class VideoQualityRemoved(@Contextual val videoQuality: VideoQuality) : SourceEvent()
    class VideoQualityChanged(@Contextual val oldVideoQuality: VideoQuality?, @Contextual val newVideoQuality: VideoQuality) : SourceEvent()
    class VideoQualitiesChanged(val oldVideoQualities: List<@Contextual VideoQuality>, val newVideoQualities: List<@Contextual VideoQuality>) : SourceEvent()
    class VideoDownloadQualityChanged(@Contextual val oldVideoQuality: VideoQuality?, @Contextual val newVideoQuality: VideoQuality?) : SourceEvent()
    class SubtitleAdded(@Contextual val subtitleTrack: SubtitleTrack) : SourceEvent()
    class SubtitleRemoved(@Contextual val subtitleTrack: SubtitleTrack) : SourceEvent()
    class SubtitleChanged(@Contextual val oldSubtitleTrack: SubtitleTrack?, @Contextual val newSubtitleTrack: SubtitleTrack?) : SourceEvent()
    class SubtitleTrackAdded(@Contextual val subtitleTrack: SubtitleTrack) : SourceEvent()
    class SubtitleTrackRemoved(@Contextual val subtitleTrack: SubtitleTrack) : SourceEvent()
    class SubtitleTrackChanged(@Contextual val oldSubtitleTrack: SubtitleTrack?, @Contextual val newSubtitleTrack: SubtitleTrack?) : SourceEvent()
    class SubtitleTracksChanged(val oldSubtitleTracks: List<@Contextual SubtitleTrack>, val newSubtitleTracks: List<@Contextual SubtitleTrack>) : SourceEvent()
}
