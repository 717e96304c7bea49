/*
 * Turns changes of the selected subtitle track into SubtitleTrackChanged and SubtitleChanged
 * source events, picking the track source from the connection state in the store. A collector
 * started at construction watches that state. Connected switches to following the remote selection
 * and Disconnected switches to the local one, each cancelling the other path's job. Both paths
 * share selectedTrack, so the first value after a switch is compared with the last track seen on
 * the other path.
 */
package com.bitmovin.player.subtitle2

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.connection.ConnectionState
import com.bitmovin.player.core.Disposable
import com.bitmovin.player.events.SourceEventListener
import com.bitmovin.player.state.ConfigStateHolder
import com.bitmovin.player.trackselection.CodecTrackSelector
import com.bitmovin.player.util.ScopeProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class SelectedSubtitleTrackProcessor(
    private val store: ConfigStateHolder,
    private val eventEmitter: SourceEventListener,
    private val trackSelector: CodecTrackSelector,
    scopeProvider: ScopeProvider,
) : Disposable {

    /**
     * Handles to the running collectors, kept so that a connection change can stop the path being
     * replaced; connection states other than Connected and Disconnected leave both untouched.
     */
    private var remoteJob: Job? = null
    private var localJob: Job? = null
    /**
     * Last track seen from either path, forced ones included; it is the previous value for the
     * next event.
     */
    private var selectedTrack: SubtitleTrack? = null
    /**
     * Updated only on the local path, to decide whether the track selector needs a refresh.
     */
    private var previousLocalTrack: SubtitleTrack? = null
    private val scope = scopeProvider.createMainScope()

    init {
        scope.launch {
            store.playerState.connectionState.flow.collect(ConnectionStatusCollector())
        }
    }

    private inner class ConnectionStatusCollector : FlowCollector<ConnectionState> {
        override suspend fun emit(value: ConnectionState) = handleConnectionStatus(value)
    }

    private fun handleConnectionStatus(state: ConnectionState) {
        if (state == ConnectionState.Connected) {
            localJob?.cancel()
            remoteJob = scope.launch {
                continuouslyProcessRemoteSelectedSubtitleTrack()
            }
        } else if (state == ConnectionState.Disconnected) {
            remoteJob?.cancel()
            localJob = scope.launch {
                continuouslyProcessLocalSelectedSubtitleTrack()
            }
        }
    }

    private suspend fun continuouslyProcessRemoteSelectedSubtitleTrack() {
        store.config.remoteSelectedSubtitleTrack.flow.collect { track ->
            emitTrackChangedEvents(selectedTrack, track)
            selectedTrack = track
        }
    }

    private suspend fun continuouslyProcessLocalSelectedSubtitleTrack() {
        store.config.selectedSubtitleTrack.flow.collect { track ->
            // Forced tracks are reported as no selection
            val previousTrack = selectedTrack?.takeUnless { it.isForced }
            val newTrack = track?.takeUnless { it.isForced }
            // Refresh compares raw tracks while events compare forced-stripped ones. For example,
            // going from a forced track to none refreshes the selector but emits nothing, because
            // both sides map to null.
            if (track != previousLocalTrack) {
                trackSelector.refresh()
            }
            emitTrackChangedEvents(previousTrack, newTrack)
            selectedTrack = track
            previousLocalTrack = track
        }
    }

    private fun emitTrackChangedEvents(previous: SubtitleTrack?, current: SubtitleTrack?) {
        // Equal tracks emit nothing, so a repeated flow value, or a switch of source that lands on
        // the same track, produces no events.
        if (current == previous) {
            return
        }

        eventEmitter.emit(SourceEvent.SubtitleTrackChanged(previous, current))
        eventEmitter.emit(SourceEvent.SubtitleChanged(previous, current))
    }

    /**
     * Cancelling the scope also stops the connection collector and whichever track job is running.
     */
    override fun dispose() = scope.cancel()
}
