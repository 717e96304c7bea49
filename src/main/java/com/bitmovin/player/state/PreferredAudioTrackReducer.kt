/*
 * Sets the preferred audio track to the action's track, which may be null; the previous preference
 * is discarded.
 */
package com.bitmovin.player.state

import com.bitmovin.player.api.media.audio.AudioTrack

internal class PreferredAudioTrackReducer(private val action: PlayerEvent2.PreferredAudioTrackAction) : (AudioTrack?) -> AudioTrack? {
    override fun invoke(track: AudioTrack?): AudioTrack? {
        return action.audioTrack
    }
}
