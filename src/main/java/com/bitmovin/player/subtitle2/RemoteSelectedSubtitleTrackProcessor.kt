/*
 * Keeps the subtitle selection in step between the local player and a cast receiver, in both
 * directions. Receiver player-state events update the shared selectedSubtitle and dispatch an
 * action to the store. A per-source collector sends the store's remoteSelectedSubtitleTrack to the
 * receiver through "setSubtitle". Comparing against selectedSubtitle on both sides stops a
 * receiver change from being sent back to it.
 */
package com.bitmovin.player.subtitle2

import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.cast.CastMessagingService
import com.bitmovin.player.core.Disposable
import com.bitmovin.player.event.PrivateCastEvent
import com.bitmovin.player.state.PlaybackStateHolder
import com.bitmovin.player.state.PlayerEvent2
import com.bitmovin.player.state.SourceStore
import com.bitmovin.player.subtitle.NONE_SUBTITLE_TRACK
import com.bitmovin.player.util.ScopeProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class RemoteSelectedSubtitleTrackProcessor(
    scopeProvider: ScopeProvider,
    private val store: PlaybackStateHolder,
    private val castMessagingService: CastMessagingService,
) : Disposable {

    /**
     * Last track reported by the receiver, with the none track mapped to null; both directions
     * compare against it.
     */
    private var selectedSubtitle: SubtitleTrack? = null
    private var syncJob: Job? = null
    private val scope = scopeProvider.createMainScope()

    private val playerStateListener: (PrivateCastEvent.PlayerState) -> Unit = { event ->
        // The "no subtitle" track reported by the receiver is treated as no selection
        val remoteSubtitle = event.playerState.subtitle.takeUnless { it == NONE_SUBTITLE_TRACK }
        if (remoteSubtitle != selectedSubtitle) {
            // Set before dispatching so that, if the store update reaches the collector, the value
            // already equals this field and is not sent back.
            selectedSubtitle = remoteSubtitle
            store.dispatch(PlayerEvent2.RemoteSelectedSubtitleTrackAction(
                sourceId = store.playbackState.activeSourceId.value,
                subtitleTrack = remoteSubtitle
            ))
        }
    }

    init {
        castMessagingService.subscribeType(PrivateCastEvent.PlayerState::class, playerStateListener)
        scope.launch {
            continuouslySelectActiveSubtitleOnRemoteDevice()
        }
    }

    override fun dispose() {
        castMessagingService.unsubscribe(playerStateListener)
        // Cancelling the scope also stops any syncJob, since it was launched in this scope.
        scope.cancel()
    }

    private suspend fun continuouslySelectActiveSubtitleOnRemoteDevice() {
        store.playbackState.activeSourceId.asFlow().collect { sessionId ->
            syncJob?.cancel()
            syncJob = scope.launch {
                val sourceStore = store.createComponent(SourceStore::class, sessionId)
                sourceStore.remoteSelectedSubtitleTrack.asFlow().collect(SubtitleTrackCollector())
            }
        }
    }

    /**
     * Observes subtitle track changes of the source and forwards them to [castMessagingService]
     * to sync the active selected track between local player and receiver.
     */
    private inner class SubtitleTrackCollector : FlowCollector<SubtitleTrack?> {

        override suspend fun emit(value: SubtitleTrack?) = sendSubtitleSelection(value)

        suspend fun sendSubtitleSelection(track: SubtitleTrack?) {
            if (track != selectedSubtitle) {
                // A null track sends a null id.
                castMessagingService.dispatch("setSubtitle", track?.id)
            }
        }
    }
}
