/*
 * Turns audio state from the config store into source events. One coroutine watches the connection
 * state: while connected it runs a job that mirrors the remote tracks, and while disconnected it
 * runs a job that derives tracks and qualities for the active source from the local config. Each
 * job diffs the new state against the last emitted snapshot (trackQualities, remoteAudioTracks,
 * localAudioQualities) and only then overwrites that snapshot, so emitting must happen before the
 * fields are updated. All work runs in one main scope, which dispose cancels.
 */
package com.bitmovin.player.audio

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.connection.ConnectionState
import com.bitmovin.player.core.Disposable
import com.bitmovin.player.events.SourceEventListener
import com.bitmovin.player.source.matchesKey
import com.bitmovin.player.state.ConfigStateHolder
import com.bitmovin.player.util.ScopeProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * This is responsible for processing local and remote audio tracks and sending out events.
 *
 * Local audio tracks & qualities are calculated based on track configuration and current selection.
 * Remote audio track configuration is directly emitted.
 */
internal class AvailableAudioProcessor(
    scopeProvider: ScopeProvider,
    private val store: ConfigStateHolder,
    private val eventEmitter: SourceEventListener,
) : Disposable {
    private val scope = scopeProvider.createMainScope()

    // Processes remote audio tracks while connected
    private var connectionJob: Job? = null

    // Processes local audio while disconnected
    private var disconnectionJob: Job? = null

    /**
     * Local tracks with their qualities as last emitted; together with remoteAudioTracks this is
     * the baseline that emitTrackChanges diffs against.
     */
    private var trackQualities: Map<AudioTrack, List<AudioQuality>> = emptyMap()
    private var remoteAudioTracks: List<AudioTrack> = emptyList()
    /**
     * Qualities of the selected local track as last emitted, used as the baseline in
     * emitQualityChanges.
     */
    private var localAudioQualities = emptyList<AudioQuality>()

    init {
        scope.launch {
            store.playerState.connectionState.asFlow().collect {
                when (it) {
                    ConnectionState.Connected -> {
                        // Cancelling the other mode's job keeps it from writing the snapshot
                        // fields while this mode's job updates them.
                        disconnectionJob?.cancel()
                        connectionJob = scope.launch { continuouslyProcessRemoteAudioTracks() }
                    }
                    ConnectionState.Disconnected -> {
                        connectionJob?.cancel()
                        disconnectionJob = scope.launch { continuouslyProcessLocalAudio() }
                    }
                    else -> Unit // no-op
                }
            }
        }
    }

    override fun dispose() {
        scope.cancel()
    }

    private suspend fun continuouslyProcessLocalAudio() {
        combine(
            store.config.activePeriodId.asFlow(),
            store.config.availableAudio.asFlow(),
            store.config.selectedAudio.asFlow(),
        ) { activeSource, qualitiesBySource, selectedBySource ->
            val source = qualitiesBySource.keys.firstOrNull {
                it.matchesKey(activeSource)
            }

            Pair(
                source?.let { qualitiesBySource[it] } ?: emptyMap(),
                source?.let { selectedBySource[it] }
            )
        }.collect { (availableAudioQualities, selectedAudioQuality) ->
                emitTrackChanges(
                    availableAudioQualities,
                    selectedAudioQuality?.track,
                )

                // The snapshot is replaced after emitting, so the next emission diffs against what
                // was just announced; clearing remoteAudioTracks drops tracks left over from the
                // connected mode.
                trackQualities = availableAudioQualities
                remoteAudioTracks = emptyList()
                localAudioQualities = selectedAudioQuality?.track?.let {
                    availableAudioQualities[it]
                } ?: emptyList()
            }
    }

    private suspend fun continuouslyProcessRemoteAudioTracks() {
        store.config.remoteAudioTracks.asFlow()
            .combine(store.config.remoteSelectedAudioTrack.asFlow()) { matchedAudioTracks, selectedAudioTrack ->
                Pair(matchedAudioTracks, selectedAudioTrack)
            }
            .collect { (audioTracks, selectedTrack) ->
                emitTrackChanges(
                    audioTracks.associateWith { emptyList() },
                    selectedTrack,
                )

                trackQualities = emptyMap()
                remoteAudioTracks = audioTracks
                localAudioQualities = emptyList()
            }
    }

    /**
     * Union of local and remote tracks. Since each job empties one of the two fields, this equals
     * whichever set was emitted last.
     */
    private fun combinedTrackQualities(): Map<AudioTrack, List<AudioQuality>> {
        return trackQualities + remoteAudioTracks.associateWith { emptyList<AudioQuality>() }
    }

    private fun emitTrackChanges(
        availableAudioQualities: Map<AudioTrack, List<AudioQuality>>,
        selectedTrack: AudioTrack?,
    ) {
        // Diff by key: a previous set {A, B} and a new set {B, C} give removed {A} and added {C}.
        val removedTracks = combinedTrackQualities() - availableAudioQualities.keys
        val addedTracks = availableAudioQualities - combinedTrackQualities().keys
        // The time is read once, so every removed and added event in this pass shares the same
        // timestamp.
        val currentTime = store.playbackState.currentTime.value.toDouble()
        
        removedTracks.keys.forEach {
            eventEmitter.emit(SourceEvent.AudioTrackRemoved(it))
            eventEmitter.emit(SourceEvent.AudioRemoved(it, currentTime))
        }
        
        addedTracks.keys.forEach { 
            eventEmitter.emit(SourceEvent.AudioTrackAdded(it))
            eventEmitter.emit(SourceEvent.AudioAdded(it, currentTime))
        }
        
        // The snapshot fields are not updated yet, so the first list is the old track set and the
        // second is the new one; the event is sent only when something changed.
        if (removedTracks.isNotEmpty() || addedTracks.isNotEmpty()) {
            eventEmitter.emit(
                SourceEvent.AudioTracksChanged(
                    combinedTrackQualities().keys.toList(),
                    availableAudioQualities.keys.toList()
                )
            )
        }

        // If no track is selected, or the selected track has no entry, the qualities are diffed
        // against an empty list, which reports every previous quality as removed.
        selectedTrack?.let { availableAudioQualities[it] }.let {
            emitQualityChanges(it ?: emptyList())
        }
    }

    private fun emitQualityChanges(newQualities: List<AudioQuality>) {
        // List subtraction drops all occurrences of shared items: old [q1, q2] and new [q2, q3]
        // give removed [q1] and added [q3].
        val removedQualities = localAudioQualities - newQualities
        val addedQualities = newQualities - localAudioQualities

        removedQualities.forEach { eventEmitter.emit(SourceEvent.AudioQualityRemoved(it)) }
        addedQualities.forEach { eventEmitter.emit(SourceEvent.AudioQualityAdded(it)) }

        if (removedQualities.isNotEmpty() || addedQualities.isNotEmpty()) {
            // localAudioQualities still holds the previous list here, because the calling job
            // overwrites it only after this returns.
            eventEmitter.emit(SourceEvent.AudioQualitiesChanged(localAudioQualities, newQualities))
        }
    }
}
