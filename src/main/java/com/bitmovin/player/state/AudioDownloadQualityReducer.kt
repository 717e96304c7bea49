/*
 * Overwrites the preferred audio quality with the one in the action; the current value is
 * discarded, not merged.
 */
package com.bitmovin.player.state

import com.bitmovin.player.api.media.audio.quality.AudioQuality

internal class AudioDownloadQualityReducer(private val action: PlayerEvent2.PreferredAudioQualityAction) : (AudioQuality) -> AudioQuality {
    override fun invoke(it: AudioQuality): AudioQuality {
        return action.audioQuality
    }
}
