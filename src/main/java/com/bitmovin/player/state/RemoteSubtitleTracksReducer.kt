/*
 * Replaces the list of remote subtitle tracks wholesale with the action's list, keeping nothing
 * from the previous list.
 */
package com.bitmovin.player.state

import com.bitmovin.player.api.media.subtitle.SubtitleTrack

internal class RemoteSubtitleTracksReducer(private val action: PlayerEvent2.RemoteSubtitleTracksAction) : (List<SubtitleTrack>) -> List<SubtitleTrack> {
    override fun invoke(it: List<SubtitleTrack>): List<SubtitleTrack> {
        return action.tracks
    }
}
