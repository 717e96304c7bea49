/*
 * Returns the subtitle track from a remote selected-subtitle action, null included; the store
 * applies it to remoteSelectedSubtitleTrack.
 */
package com.bitmovin.player.state

import com.bitmovin.player.api.media.subtitle.SubtitleTrack

internal class SelectedSubtitleTrackReducer(private val action: PlayerEvent2.RemoteSelectedSubtitleTrackAction) : (SubtitleTrack?) -> SubtitleTrack? {
    override fun invoke(track: SubtitleTrack?): SubtitleTrack? {
        return action.subtitleTrack
    }
}
