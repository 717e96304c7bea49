/*
 * Adds one subtitle track to the set of denylisted tracks.
 */
package com.bitmovin.player.state

import com.bitmovin.player.api.media.subtitle.SubtitleTrack

internal class DenylistedSubtitleTracksReducer(private val action: PlayerEvent2.DenylistedSubtitleTracksAction) : (Set<SubtitleTrack>) -> Set<SubtitleTrack> {
    override fun invoke(it: Set<SubtitleTrack>): Set<SubtitleTrack> {
        // Set plus returns a new set, and adding a track that is already present leaves the size
        // unchanged.
        return it + (action.track)
    }
}
