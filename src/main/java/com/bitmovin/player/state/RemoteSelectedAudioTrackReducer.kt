/*
 * Overwrites the remote selected audio track with the action's track, and a null from the action
 * is stored as is.
 */
package com.bitmovin.player.state

import com.bitmovin.player.api.media.audio.AudioTrack

internal class RemoteSelectedAudioTrackReducer(private val action: PlayerEvent2.RemoteSelectedAudioTrackAction) : (AudioTrack?) -> AudioTrack? {
    override fun invoke(track: AudioTrack?): AudioTrack? {
        return action.audioTrack
    }
}
