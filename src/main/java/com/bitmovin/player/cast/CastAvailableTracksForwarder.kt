package com.bitmovin.player.cast

import com.bitmovin.player.core.Disposable
import com.bitmovin.player.event.PrivateCastEvent
import com.bitmovin.player.state.PlaybackStateHolder
import com.bitmovin.player.state.PlayerEvent2

/**
 * Responsible for listening to remote player's track updates and propagating them to the local state.
 *
 * @param store The local player's state.
 * @param castMessagingService The component to listen to remote player updates.
 */
internal class CastAvailableTracksForwarder(
    private val store: PlaybackStateHolder,
    private val castMessagingService: CastMessagingService
) : Disposable {
    /**
     * Incoming tracks are copied into a list and stored under the source active when the event
     * arrives.
     */
    private val subtitlesListener: (PrivateCastEvent.GetAvailableSubtitles) -> Unit = { event ->
        store.dispatch(
            PlayerEvent2.RemoteSubtitleTracksAction(
                store.playbackState.activeSourceId.value,
                event.subtitleTracks.toList()
            )
        )
    }

    private val audioListener: (PrivateCastEvent.GetAvailableAudio) -> Unit = { event ->
        store.dispatch(
            PlayerEvent2.RemoteAudioTracksAction(
                store.playbackState.activeSourceId.value,
                event.audioTracks.toList()
            )
        )
    }

    /**
     * Both listeners are registered on construction, so updates flow until dispose.
     */
    init {
        castMessagingService.subscribe(PrivateCastEvent.GetAvailableSubtitles::class, subtitlesListener)
        castMessagingService.subscribe(PrivateCastEvent.GetAvailableAudio::class, audioListener)
    }

    /**
     * The same lambda references are removed; a listener left registered would keep dispatching
     * into the store.
     */
    override fun dispose() {
        castMessagingService.unsubscribe(audioListener)
        castMessagingService.unsubscribe(subtitlesListener)
    }
}
