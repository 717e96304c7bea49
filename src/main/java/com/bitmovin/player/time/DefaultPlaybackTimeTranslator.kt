/*
 * Keeps the store's playback time fed from either the local or the remote time range, depending on
 * connection state. At construction it collects the connection-state flow in a main scope. Each
 * Connected or Disconnected emission cancels a running polling job and launches a loop that
 * dispatches the chosen provider's current time every 25 ms. onTimelineChanged pushes one
 * immediate update from the same source, and dispose cancels the scope, which ends the collector
 * and all polling loops.
 */
package com.bitmovin.player.time

import com.bitmovin.player.connection.ConnectionState
import com.bitmovin.player.state.PlaybackStateHolder
import com.bitmovin.player.state.StoreActions
import com.bitmovin.player.util.ScopeProvider
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class DefaultPlaybackTimeTranslator(
    scopeProvider: ScopeProvider,
    private val store: PlaybackStateHolder,
    private val localPlaybackTimeProvider: PlaybackTimeRange,
    private val remotePlaybackTimeProvider: PlaybackTimeRange?,
) : TimelineObserver {
    /**
     * Every job below is launched in this one scope, so cancelling it in dispose stops them all
     * together.
     */
    private val scope = scopeProvider.createMainScope()

    // Job that keeps the local playback time up to date
    private var connectedJob: Job? = null

    // Job that keeps the remote playback time up to date
    private var disconnectedJob: Job? = null

    init {
        // The collection lasts as long as the scope, and emissions are handled one at a time
        // through emit.
        scope.launch {
            // Subscribe to state changes
            store.playerState.connectionState.asFlow().collect(ConnectionStateCollector())
        }
    }

    override fun onTimelineChanged() {
        // The state is read right away so that a timeline change is reflected at once instead of
        // at the next 25 ms tick; states other than Connected and Disconnected dispatch nothing.
        when (store.playerState.connectionState.value) {
            ConnectionState.Connected -> {
                val currentSeconds = remotePlaybackTimeProvider!!.currentTime
                store.dispatch(StoreActions.PlaybackTimeUpdateAction(currentSeconds))
            }
            ConnectionState.Disconnected -> {
                val currentSeconds = localPlaybackTimeProvider.currentTime
                store.dispatch(StoreActions.PlaybackTimeUpdateAction(currentSeconds))
            }
            else -> {}
        }
    }

    override fun dispose() {
        scope.cancel()
    }

    private inner class ConnectionStateCollector : FlowCollector<ConnectionState> {
        override suspend fun emit(value: ConnectionState) {
            handleConnectionState(value)
        }

        private suspend fun handleConnectionState(state: ConnectionState) {
            // Other connection states leave whichever polling loop is already running untouched.
            when (state) {
                ConnectionState.Connected -> {
                    // Stop local time updates and start remote time updates
                    connectedJob?.cancel()
                    disconnectedJob = scope.launch {
                        continuouslyUpdateRemotePlaybackTime()
                    }
                }
                ConnectionState.Disconnected -> {
                    // Stop remote time updates and start local time updates
                    disconnectedJob?.cancel()
                    connectedJob?.cancel()
                    connectedJob = scope.launch {
                        continuouslyUpdateLocalPlaybackTime()
                    }
                }
                else -> {}
            }
        }
    }

    private suspend fun continuouslyUpdateLocalPlaybackTime() {
        // The loop ends once its job is cancelled, because both the isActive check and the
        // cancellable delay observe cancellation; at 25 ms per pass it makes about 40 dispatches
        // per second.
        while (coroutineContext.isActive) {
            store.dispatch(StoreActions.PlaybackTimeUpdateAction(localPlaybackTimeProvider.currentTime))
            delay(25L)
        }
    }

    /**
     * This loop mirrors the local one but reads the remote provider.
     */
    private suspend fun continuouslyUpdateRemotePlaybackTime() {
        while (coroutineContext.isActive) {
            store.dispatch(StoreActions.PlaybackTimeUpdateAction(remotePlaybackTimeProvider!!.currentTime))
            delay(25L)
        }
    }
}
