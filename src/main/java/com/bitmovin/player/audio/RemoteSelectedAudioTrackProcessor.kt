/*
 * Syncs the selected audio track between the player and a remote cast device in both directions.
 * When the device reports a player state with a different audio track, that track is cached and
 * dispatched as a RemoteSelectedAudioTrackAction for the active source. In the other direction, a
 * collector on the active source's remoteSelectedAudioTrack sends a setAudio message with the
 * track id. It sends only when the value differs from the cached one, so a track equal to the last
 * one the device reported is not sent back to it.
 */
package com.bitmovin.player.audio

import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.cast.CastMessagingService
import com.bitmovin.player.core.Disposable
import com.bitmovin.player.event.PrivateCastEvent
import com.bitmovin.player.state.PlaybackStateHolder
import com.bitmovin.player.state.SourceStore
import com.bitmovin.player.state.PlayerEvent2
import com.bitmovin.player.util.ScopeProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class RemoteSelectedAudioTrackProcessor(
    scopeProvider: ScopeProvider,
    private val store: PlaybackStateHolder,
    private val castMessagingService: CastMessagingService
) : Disposable {

    private val scope: CoroutineScope = scopeProvider.createMainScope()

    /**
     * Last audio track reported by the remote device; null until the first report arrives.
     */
    private var selectedAudioTrack: AudioTrack? = null

    private val playerStateListener: (PrivateCastEvent.PlayerState) -> Unit = { remotePlayerState ->
        val audioTrackFromRemotePlayer = remotePlayerState.playerState.audio
        if (audioTrackFromRemotePlayer != selectedAudioTrack) {
            selectedAudioTrack = audioTrackFromRemotePlayer
            store.dispatch(
                PlayerEvent2.RemoteSelectedAudioTrackAction(
                    store.playbackState.activeSourceId.value,
                    audioTrackFromRemotePlayer
                )
            )
        }
    }

    private var syncJob: Job? = null

    init {
        castMessagingService.subscribeType(PrivateCastEvent.PlayerState::class, playerStateListener)
        scope.launch { continuouslySelectActiveAudioTrackOnRemoteDevice() }
    }

    private suspend fun continuouslySelectActiveAudioTrackOnRemoteDevice() {
        store.playbackState.activeSourceId.asFlow().onEach { sourceId ->
            // Only the audio track of the currently active source is synced to the remote device
            syncJob?.cancel()
            syncJob = scope.launch {
                val sourceStore = store.createComponent(SourceStore::class, sourceId)

                sourceStore.remoteSelectedAudioTrack.asFlow().collect { remoteSelectedAudioTrack ->
                    if (remoteSelectedAudioTrack != selectedAudioTrack) {
                        castMessagingService.dispatch("setAudio", remoteSelectedAudioTrack?.id)
                    }
                }
            }
        }.collect()
    }

    override fun dispose() {
        castMessagingService.subscribeAll(playerStateListener)
        scope.cancel()
    }
}
