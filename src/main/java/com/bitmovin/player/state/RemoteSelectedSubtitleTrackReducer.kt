/*
 * Returns the subtitle track from a selected-subtitle action, null included; the store applies it
 * to selectedSubtitleTrack.
 */
package com.bitmovin.player.state

import com.bitmovin.player.api.media.subtitle.SubtitleTrack

internal class RemoteSelectedSubtitleTrackReducer(private val action: PlayerEvent2.SelectedSubtitleTrackAction) : (SubtitleTrack?) -> SubtitleTrack? {
    override fun invoke(track: SubtitleTrack?): SubtitleTrack? {
        return action.subtitleTrack
    }
}
