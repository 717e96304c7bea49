package com.bitmovin.player.state

import com.bitmovin.player.api.media.video.quality.VideoQuality

internal class VideoDownloadQualityReducer(private val action: PlayerEvent2.VideoQualityChangedAction) : (VideoQuality?) -> VideoQuality? {
    /**
     * Ignores the previous quality; a null quality clears it.
     */
    override fun invoke(quality: VideoQuality?): VideoQuality? {
        return action.videoQuality
    }
}
