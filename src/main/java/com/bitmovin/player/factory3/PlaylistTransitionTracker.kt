/*
 * Merges two signals, the engine's media item transitions and selection changes reported through
 * onSelectionChanged, into one source-change path. Both take the previous id from the store's
 * active source id, dispatch the new id, and, when the two differ, resolve both sources and emit a
 * transition event. The engine listener is attached at construction and stays attached until
 * dispose is called.
 */
package com.bitmovin.player.factory3

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.SourceBase2
import com.bitmovin.player.core.SourceRegistry
import com.bitmovin.player.engine.PlayerEngine
import com.bitmovin.player.engine.getSourceId
import com.bitmovin.player.events.PlayerEventListener
import com.bitmovin.player.state.PlaybackStateHolder
import com.bitmovin.player.state.StoreActions

/**
 * Watches the player's media item transitions and source selection changes, dispatches
 * `StoreActions.SourceChanged` and emits a `PlayerEvent.PlaylistTransition` whenever the current
 * source changes.
 */
internal class PlaylistTransitionTracker(
    private val store: PlaybackStateHolder,
    private val exoPlayer: PlayerEngine,
    private val eventEmitter: PlayerEventListener,
    private val sourceProvider: SourceRegistry,
) : TrackChangeListener {

    private val listener = object : Player.Listener {
        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            // The previous id is read before SourceChanged is dispatched, so it still names the
            // source being left.
            applySourceChange(
                store.playbackState.activeSourceId.value,
                mediaItem?.let { it.getSourceId() },
            )
        }
    }

    init {
        exoPlayer.addListener(listener)
    }

    override fun onSelectionChanged(oldSource: SourceBase2?, newSource: SourceBase2?) {
        handleSourceChange(store.playbackState.activeSourceId.value, newSource?.id)
    }

    override fun dispose() {
        exoPlayer.removeListener(listener)
    }

    private fun applySourceChange(previousSourceId: String?, currentSourceId: String?) {
        handleSourceChange(previousSourceId, currentSourceId)
    }

    private fun handleSourceChange(previousSourceId: String?, currentSourceId: String?) {
        // A transition to no media item, or a selection cleared to null, neither updates the store
        // nor emits an event.
        if (currentSourceId == null) {
            return
        }
        store.dispatch(StoreActions.SourceChanged(currentSourceId))
        // Nothing is emitted when the previous id is null or when the same source is selected
        // again.
        previousSourceId?.takeIf { it != currentSourceId }?.let {
            emitPlaylistTransition(it, currentSourceId)
        }
    }

    private fun emitPlaylistTransition(fromId: String, toId: String) {
        // If either id does not resolve in the registry, the event is dropped even though
        // SourceChanged was already dispatched.
        val from = sourceProvider.getSourceById(fromId) ?: return
        val to = sourceProvider.getSourceById(toId) ?: return
        eventEmitter.emit(PlayerEvent.PlaylistTransition(from, to))
    }
}
