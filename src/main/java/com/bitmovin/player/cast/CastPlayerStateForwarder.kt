package com.bitmovin.player.cast

import com.bitmovin.player.core.Disposable
import com.bitmovin.player.event.PrivateCastEvent
import com.bitmovin.player.state.PlaybackStateHolder
import com.bitmovin.player.state.PlayerEvent2

/**
 * Responsible for listening to remote player's updates and propagating them to the local state.
 *
 * @param store The local player's state.
 * @param castMessagingService The component to listen to remote player updates.
 */
internal class CastPlayerStateForwarder(
    private val store: PlaybackStateHolder,
    private val castMessagingService: CastMessagingService
) : Disposable {
    /**
     * The duration is attributed to whichever source is active when the event arrives.
     */
    private val playerStateListener: (PrivateCastEvent.PlayerState) -> Unit = { event ->
        store.dispatch(
            PlayerEvent2.RemoteDurationAction(
                store.playbackState.activeSourceId.value,
                event.playerState.duration
            )
        )
    }

    /**
     * Forwarding starts on construction. The listener is held in a field so dispose can remove
     * that same reference.
     */
    init {
        castMessagingService.subscribe(PrivateCastEvent.PlayerState::class, playerStateListener)
    }

    override fun dispose() {
        castMessagingService.unsubscribe(playerStateListener)
    }
}
