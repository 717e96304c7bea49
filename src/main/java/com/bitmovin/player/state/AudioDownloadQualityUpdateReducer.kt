/*
 * Sets the audio download quality to the action's quality, which may be null, whatever the
 * previous value was.
 */
package com.bitmovin.player.state

import com.bitmovin.player.api.media.audio.quality.AudioQuality

internal class AudioDownloadQualityUpdateReducer(private val action: PlayerEvent2.AudioQualityChangedAction) : (AudioQuality?) -> AudioQuality? {
    override fun invoke(quality: AudioQuality?): AudioQuality? {
        return action.audioQuality
    }
}
