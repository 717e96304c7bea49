/*
 * Replaces the side-loaded subtitle track list with the action's list, so each action must carry
 * the full list rather than a change.
 */
package com.bitmovin.player.state

import com.bitmovin.player.api.media.subtitle.SubtitleTrack

internal class SideLoadedSubtitleTracksReducer(private val action: PlayerEvent2.SideLoadedSubtitleTracksAction) : (List<SubtitleTrack>) -> List<SubtitleTrack> {
    override fun invoke(it: List<SubtitleTrack>): List<SubtitleTrack> {
        return action.tracks
    }
}
