/*
 * Replaces the whole list of remote audio tracks with the action's list, so an empty action list
 * leaves the state empty.
 */
package com.bitmovin.player.state

import com.bitmovin.player.api.media.audio.AudioTrack

internal class RemoteAudioTracksReducer(private val action: PlayerEvent2.RemoteAudioTracksAction) : (List<AudioTrack>) -> List<AudioTrack> {
    override fun invoke(it: List<AudioTrack>): List<AudioTrack> {
        return action.tracks
    }
}
