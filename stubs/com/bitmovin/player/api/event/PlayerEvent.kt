// Stand-in for the player SDK's public API (not served): the events a player emits, fields as the callers read them.
package com.bitmovin.player.api.event

import kotlinx.serialization.Contextual
import com.bitmovin.player.api.advertising.Ad
import com.bitmovin.player.api.advertising.AdBreak
import com.bitmovin.player.api.advertising.AdConfig
import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.advertising.AdQuartile
import com.bitmovin.player.api.advertising.AdSourceType
import com.bitmovin.player.api.deficiency.ErrorEvent
import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.data.CastPayload
import com.bitmovin.player.api.event.data.ImpressionData
import com.bitmovin.player.api.event.data.LicenseData
import com.bitmovin.player.api.event.data.SeekPosition
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.subtitle.Cue
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.api.metadata.Metadata as MetadataEntries
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.api.ui.ScalingMode
import com.bitmovin.player.api.vr.orientation.ViewingDirection

sealed class PlayerEvent : Event() {
    class Error(@Contextual override val code: PlayerErrorCode, override val message: String, @Contextual override val data: Any? = null) : PlayerEvent(), ErrorEvent
    class Warning(@Contextual val code: PlayerWarningCode, val message: String) : PlayerEvent()
    class Active : PlayerEvent()
    class Inactive : PlayerEvent()
    class Destroy : PlayerEvent()
    class Ready : PlayerEvent()
    class Play(val time: Double) : PlayerEvent()
    class Playing(val time: Double) : PlayerEvent()
    class Paused(val time: Double) : PlayerEvent()
    class PlaybackFinished : PlayerEvent()
    class RenderFirstFrame : PlayerEvent()
    class TimeChanged(val time: Double) : PlayerEvent()
    class Seek(@Contextual val from: SeekPosition, @Contextual val to: SeekPosition) : PlayerEvent()
    class Seeked : PlayerEvent()
    class TimeShift(val position: Double, val target: Double) : PlayerEvent()
    class TimeShifted : PlayerEvent()
    class StallStarted : PlayerEvent()
    class StallEnded : PlayerEvent()
    class Muted : PlayerEvent()
    class Unmuted : PlayerEvent()
    class DvrWindowExceeded : PlayerEvent()
    class VideoSizeChanged(val width: Int, val height: Int, val aspectRatio: Float) : PlayerEvent()
    class DroppedVideoFrames(val droppedFrames: Int, val elapsedTime: Double) : PlayerEvent()
    class VideoPlaybackQualityChanged(@Contextual val oldVideoQuality: VideoQuality?, @Contextual val newVideoQuality: VideoQuality?) : PlayerEvent()
    class AudioPlaybackQualityChanged(@Contextual val oldAudioQuality: AudioQuality?, @Contextual val newAudioQuality: AudioQuality?) : PlayerEvent()
    class Metadata(@Contextual val metadata: MetadataEntries, val type: String) : PlayerEvent()
    class CueEnter(@Contextual val cue: Cue) : PlayerEvent()
    class CueExit(@Contextual val cue: Cue) : PlayerEvent()
    class ScalingModeChanged(@Contextual val from: ScalingMode, @Contextual val to: ScalingMode) : PlayerEvent()
    class PlaylistTransition(@Contextual val from: Source, @Contextual val to: Source) : PlayerEvent()
    class SourceAdded(@Contextual val source: Source, val index: Int) : PlayerEvent()
    class SourceRemoved(@Contextual val source: Source, val index: Int) : PlayerEvent()
    class LicenseValidated(@Contextual val data: LicenseData) : PlayerEvent()
    class Impression(@Contextual val data: ImpressionData) : PlayerEvent()
    class FullscreenEnabled : PlayerEvent()
    class FullscreenDisabled : PlayerEvent()
    class FullscreenEnter : PlayerEvent()
    class FullscreenExit : PlayerEvent()
    class PictureInPictureAvailabilityChanged(val isPictureInPictureAvailable: Boolean) : PlayerEvent()
    class PictureInPictureEnter : PlayerEvent()
    class PictureInPictureExit : PlayerEvent()
    class VrStereoChanged(val isStereo: Boolean) : PlayerEvent()
    class VrViewingDirectionChange(@Contextual val direction: ViewingDirection) : PlayerEvent()
    class VrViewingDirectionChanged(@Contextual val direction: ViewingDirection) : PlayerEvent()
    class CastAvailable : PlayerEvent()
    class CastStart : PlayerEvent()
    class CastStarted(val deviceName: String?) : PlayerEvent()
    class CastStopped : PlayerEvent()
    class CastWaitingForDevice(@Contextual val castPayload: CastPayload) : PlayerEvent()
    class CastPaused : PlayerEvent()
    class CastPlaying : PlayerEvent()
    class CastPlaybackFinished : PlayerEvent()
    class CastTimeUpdated : PlayerEvent()
    class AdManifestLoad(@Contextual val adConfig: AdConfig, @Contextual val adBreak: AdBreak?) : PlayerEvent()
    class AdManifestLoaded(@Contextual val adConfig: AdConfig, @Contextual val adBreak: AdBreak?, val downloadTime: Long) : PlayerEvent()
    class AdScheduled(val numberOfAds: Int) : PlayerEvent()
    class AdBreakStarted(@Contextual val adBreak: AdBreak?) : PlayerEvent()
    class AdBreakFinished(@Contextual val adBreak: AdBreak?) : PlayerEvent()
    class AdStarted(
        @Contextual val clientType: AdSourceType?,
        val clickThroughUrl: String?,
        val indexInQueue: Int,
        val duration: Double,
        val timeOffset: Double,
        val position: String?,
        val skipOffset: Double,
        @Contextual val ad: Ad?,
    ) : PlayerEvent()
    class AdFinished(@Contextual val ad: Ad?) : PlayerEvent()
    class AdSkipped(@Contextual val ad: Ad?) : PlayerEvent()
    class AdClicked(val clickThroughUrl: String?) : PlayerEvent()
    class AdQuartile(@Contextual val quartile: com.bitmovin.player.api.advertising.AdQuartile) : PlayerEvent()
    class AdLinearityChanged(val isLinear: Boolean) : PlayerEvent()
    class AdError(@Contextual val adItem: AdItem?, val code: Int, val message: String?, @Contextual val adConfig: AdConfig?) : PlayerEvent()
}
