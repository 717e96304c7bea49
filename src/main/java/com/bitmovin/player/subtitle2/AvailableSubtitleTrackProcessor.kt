/*
 * Keeps the set of subtitle tracks available to a source and emits events when that set changes. A
 * collector on the connection state starts a local job on disconnect and a remote job on connect,
 * and cancels the other job. Each job passes its new list to updateTrackChanges, which diffs it
 * against the stored lists; the job then overwrites those lists. All coroutines run in one main
 * scope, which dispose cancels.
 */
package com.bitmovin.player.subtitle2

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.connection.ConnectionState
import com.bitmovin.player.core.Disposable
import com.bitmovin.player.events.SourceEventListener
import com.bitmovin.player.source.matchesKey
import com.bitmovin.player.state.ConfigStateHolder
import com.bitmovin.player.util.ScopeProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

internal class AvailableSubtitleTrackProcessor(
    scopeProvider: ScopeProvider,
    private val store: ConfigStateHolder,
    private val eventEmitter: SourceEventListener,
) : Disposable {
    private val scope: CoroutineScope = scopeProvider.createMainScope()
    private var localTracks = emptyList<SubtitleTrack>()
    private var remoteTracks = emptyList<SubtitleTrack>()
    /**
     * After a job has collected, at most one of the two lists is non-empty, because each job
     * clears the other side.
     */
    private val combinedTracks
        get() = localTracks + remoteTracks

    private var localJob: Job? = null
    private var remoteJob: Job? = null

    init {
        scope.launch {
            // Remote tracks are processed while connected, local tracks otherwise.
            store.playerState.connectionState.asFlow().collect { connectionState ->
                when (connectionState) {
                    // Connection states other than these two leave any running job untouched.
                    ConnectionState.Connected -> {
                        localJob?.cancel()
                        remoteJob = scope.launch { continuouslyProcessRemoteSubtitleTracks() }
                    }
                    ConnectionState.Disconnected -> {
                        remoteJob?.cancel()
                        localJob = scope.launch { continuouslyProcessLocalSubtitleTracks() }
                    }
                    else -> {}
                }
            }
        }
    }

    private suspend fun continuouslyProcessLocalSubtitleTracks() {
        // This re-emits whenever any of the four values changes. The period's manifest tracks come
        // from the first key matching the active period id, and an unmatched id adds none.
        // Denylisted tracks are removed by equality, so side-loaded [A] plus manifest [B, C] minus
        // [C] gives [A, B].
        combine(
            store.config.activePeriodId.asFlow(),
            store.config.sideLoadedSubtitleTracks.asFlow(),
            store.config.manifestSubtitleTracks.asFlow(),
            store.config.denylistedSubtitleTracks.asFlow(),
        ) { sourceKey, localSubtitleTracks, periodSubtitleTracks, forcedSubtitleTracks ->
            val periodKey = periodSubtitleTracks.keys.firstOrNull { matchesKey(it, sourceKey) }
            (localSubtitleTracks + (periodSubtitleTracks[periodKey] ?: emptyList()))
                .minus(forcedSubtitleTracks)
        }.collect { tracks ->
            updateTrackChanges(tracks)
            // The lists are stored only after the diff, so updateTrackChanges compares against the
            // previous lists.
            localTracks = tracks
            remoteTracks = emptyList()
        }
    }

    private suspend fun continuouslyProcessRemoteSubtitleTracks() {
        store.config.remoteSubtitleTracks.asFlow().collect { tracks ->
            updateTrackChanges(tracks)
            localTracks = emptyList()
            remoteTracks = tracks
        }
    }

    private fun updateTrackChanges(tracks: List<SubtitleTrack>) {
        // Forced tracks are dropped from both sides, so they never appear in events. List
        // subtraction compares by equality: old [A, B] and new [B, C] give removed [A] and added
        // [C].
        val oldTracks = combinedTracks.filterNot { it.isForced }
        val newTracks = tracks.filterNot { it.isForced }
        val removedTracks = (oldTracks - newTracks)
        val addedTracks = (newTracks - oldTracks)

        // Each removed or added track yields two events, with all removals first.
        // SubtitleTracksChanged follows only when some track was added or removed.
        removedTracks.forEach { eventEmitter.emit(SourceEvent.SubtitleTrackRemoved(it)) }
        removedTracks.forEach { eventEmitter.emit(SourceEvent.SubtitleRemoved(it)) }
        addedTracks.forEach { eventEmitter.emit(SourceEvent.SubtitleTrackAdded(it)) }
        addedTracks.forEach { eventEmitter.emit(SourceEvent.SubtitleAdded(it)) }
        if (removedTracks.isNotEmpty() || addedTracks.isNotEmpty()) {
            eventEmitter.emit(SourceEvent.SubtitleTracksChanged(oldTracks, newTracks))
        }
    }

    override fun dispose() {
        // Cancelling the scope stops the connection collector and both track jobs, since all are
        // launched in it.
        scope.cancel()
    }
}
