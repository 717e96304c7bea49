// Stand-in for an internal of the player SDK (not in the tree): plays and pauses the content through the
// state store (the playback state changes, then the event goes out) and follows the active source.
package com.bitmovin.player.state

import com.bitmovin.player.access.PlaybackState
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.events.PlayerEventListener

internal object ContentPlaybackController {
    /** Hands the id of the active source to [block], now and on each change (suspends while collecting). */
    suspend fun collectActivePeriod(playbackState: com.bitmovin.player.state.PlaybackState, block: (String) -> Unit) {
        playbackState.onActiveSourceChanged(block)
    }

    fun play(store: PlaybackStateHolder, eventEmitter: PlayerEventListener) {
        store.dispatch(StoreActions.PlaybackStateChange(PlaybackState.Play))
        eventEmitter.emit(PlayerEvent.Play(store.playbackState.currentTime.value))
    }

    /** Pauses unless already paused or finished; [isUserInteraction] tells a pause the user asked for. */
    fun pause(store: PlaybackStateHolder, eventEmitter: PlayerEventListener, isUserInteraction: Boolean = false) {
        val state = store.playbackState.state.value
        if (state == PlaybackState.Paused || state == PlaybackState.Finished) return
        store.dispatch(StoreActions.PlaybackStateChange(PlaybackState.Paused))
        eventEmitter.emit(PlayerEvent.Paused(store.playbackState.currentTime.value))
    }
}
