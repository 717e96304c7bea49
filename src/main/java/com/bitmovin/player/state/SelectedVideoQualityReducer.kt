/*
 * Replaces the selected video quality with the action's quality; the store starts this value at
 * PlaybackQualityData.AUTO_QUALITY.
 */
package com.bitmovin.player.state

import com.bitmovin.player.api.media.video.quality.VideoQuality

internal class SelectedVideoQualityReducer(private val action: PlayerEvent2.SelectedVideoQualityAction) : (VideoQuality) -> VideoQuality {
    override fun invoke(it: VideoQuality): VideoQuality {
        return action.videoQuality
    }
}
