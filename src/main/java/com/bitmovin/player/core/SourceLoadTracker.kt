/*
 * Reports one source's loading progress to the state store and to listeners as preparation
 * callbacks arrive. onPreparing dispatches Loading and emits a Load event. onPrepared sets the
 * flag, runs the queued callbacks, then dispatches Loaded and emits Loaded, and onReleased clears
 * the flag. Only onPrepared and onReleased are synchronized.
 */
package com.bitmovin.player.core

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.source.LoadingState
import com.bitmovin.player.events.SourceEventListener
import com.bitmovin.player.state.ConfigStateHolder
import com.bitmovin.player.state.PlayerEvent2

class SourceLoadTracker (
    private val sourceId: String,
    private val eventEmitter: SourceEventListener,
    private val store: ConfigStateHolder,
    private val sourceProvider: SourceRegistry,
) : PreparationListener {
    private var prepared = false
    private val callbacks = mutableListOf<() -> Unit>()

    override fun onPreparing() {
        store.dispatch(PlayerEvent2.SourceLoadingStateAction(sourceId, LoadingState.Loading))
        eventEmitter.emit(
            SourceEvent.Load(
                sourceProvider.getSourceById(sourceId)
            )
        )
    }

    @Synchronized
    override fun onPrepared() {
        prepared = true
        // Callbacks run while the lock is held and before Loaded reaches the store.
        callbacks.forEach { it.invoke() }
        store.dispatch(PlayerEvent2.SourceLoadingStateAction(sourceId, LoadingState.Loaded))
        eventEmitter.emit(
            SourceEvent.Loaded(
                sourceProvider.getSourceById(sourceId)
            )
        )
    }

    @Synchronized
    override fun onReleased() {
        prepared = false
    }
}
