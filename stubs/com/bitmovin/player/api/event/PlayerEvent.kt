package com.bitmovin.player.api.event

import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.media.subtitle.Cue
import com.bitmovin.player.api.media.video.quality.VideoQuality

/** Stand-in for the Bitmovin player API (not served): the player events the app listens to. */
sealed class PlayerEvent : Event() {
    class Active : PlayerEvent()
    class Inactive : PlayerEvent()
    class Ready : PlayerEvent()
    class Play(val time: Double = 0.0) : PlayerEvent()
    class Playing(val time: Double = 0.0) : PlayerEvent()
    class Paused(val time: Double = 0.0) : PlayerEvent()
    class PlaybackFinished : PlayerEvent()
    class RenderFirstFrame : PlayerEvent()
    class Destroy : PlayerEvent()
    class TimeChanged(val time: Double) : PlayerEvent()
    class AdClicked(val clickThroughUrl: String?) : PlayerEvent()
    class CueEnter(val cue: Cue) : PlayerEvent()
    class AdBreakStarted : PlayerEvent()
    class AdBreakFinished : PlayerEvent()
    class AdManifestLoaded : PlayerEvent()
    class CastStarted(val deviceName: String? = null) : PlayerEvent()
    class CastTimeUpdated : PlayerEvent()
    class CastStopped : PlayerEvent()
    class AdError(val code: Int, val message: String?) : PlayerEvent()
    class Error(val code: PlayerErrorCode, val message: String, val data: Any? = null) : PlayerEvent()
    class VideoPlaybackQualityChanged(
        val oldVideoQuality: VideoQuality?,
        val newVideoQuality: VideoQuality?,
    ) : PlayerEvent()
}
