/*
 * Turns track and quality selection requests for one source into store actions. Each setter looks
 * up the ID among the tracks or qualities the store holds and dispatches only on a match, while an
 * auto ID maps to the auto value for audio and video quality. Audio and subtitle tracks use the
 * remote lists and remote actions while the connection state is connected or disconnecting.
 */
package com.bitmovin.player.quality

import com.bitmovin.player.audio2.PlaybackAudioSource
import com.bitmovin.player.connection.isConnectedOrDisconnecting
import com.bitmovin.player.state.ConfigStateHolder
import com.bitmovin.player.state.PlayerEvent2
import com.bitmovin.player.state.audioQualities
import com.bitmovin.player.state.audioTracks
import com.bitmovin.player.state.subtitleTracks
import com.bitmovin.player.state.videoQualities
import com.bitmovin.player.videoquality.PlaybackQualityData

internal class SourceTrackSelector(
    private val sourceId: String,
    private val store: ConfigStateHolder,
) : TrackSelectionController {

    override fun setAudioQuality(qualityId: String) {
        // AutoTrackUtils decides which IDs mean auto; otherwise the first stored quality with an
        // equal ID is used, and a null quality list yields null.
        val audioQuality = if (AutoTrackUtils.isAuto(qualityId)) PlaybackAudioSource.AUTO
        else store.config.audioQualities()?.firstOrNull { it.id == qualityId }

        audioQuality?.let { quality ->
            store.dispatch(PlayerEvent2.PreferredAudioQualityAction(sourceId, quality))
        }
    }

    override fun setAudioTrack(trackId: String) {
        if (store.store.connectionState.value.isConnectedOrDisconnecting) {
            store.config.remoteAudioTracks.value.firstOrNull { it.id == trackId }
                ?.let { store.dispatch(PlayerEvent2.RemoteSelectedAudioTrackAction(sourceId, it)) }
        } else {
            store.config.audioTracks()?.firstOrNull { it.id == trackId }
                ?.let { store.dispatch(PlayerEvent2.PreferredAudioTrackAction(sourceId, it)) }
        }
    }

    override fun setSubtitleTrack(trackId: String?) {
        if (store.store.connectionState.value.isConnectedOrDisconnecting) {
            val selectedTrack = store.config.remoteSubtitleTracks.value.firstOrNull { it.id == trackId }
            // A null trackId dispatches a null track; a non-null ID with no matching remote track
            // dispatches nothing.
            if (trackId == null || selectedTrack != null) {
                store.dispatch(PlayerEvent2.RemoteSelectedSubtitleTrackAction(sourceId, selectedTrack))
            }
        } else {
            val tracks = store.config.subtitleTracks()

            val selectedTrack = tracks.firstOrNull { it.id == trackId }
            // Same rule as the remote branch, applied to the locally held subtitle tracks.
            if (trackId == null || selectedTrack != null) {
                store.dispatch(PlayerEvent2.SelectedSubtitleTrackAction(sourceId, selectedTrack))
            }
        }
    }

    override fun setVideoQuality(qualityId: String) {
        val quality = if (AutoTrackUtils.isAuto(qualityId)) PlaybackQualityData.AUTO_QUALITY
        else store.config.videoQualities()?.firstOrNull { it.id == qualityId }

        quality?.let { video ->
            store.dispatch(PlayerEvent2.SelectedVideoQualityAction(sourceId, video))
        }
    }
}
