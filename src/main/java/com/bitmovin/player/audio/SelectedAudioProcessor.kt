/*
 * Tracks the active audio selection and emits source events when its track or effective quality
 * changes. A coroutine on the main scope watches the connection state: on Connected it follows the
 * remote selected track, and on Disconnected it follows the local per-period selection, cancelling
 * the other job. Both paths go through emitAudioChanges, which compares against the shared
 * selectedAudio field before it is replaced. Disposing cancels the scope and every job launched in
 * it.
 */
package com.bitmovin.player.audio

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.audioselection.AudioSelection
import com.bitmovin.player.audioselection.getEffectiveQuality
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

internal class SelectedAudioProcessor(
    scopeProvider: ScopeProvider,
    private val store: ConfigStateHolder,
    private val eventEmitter: SourceEventListener
) : Disposable {
    private val scope: CoroutineScope = scopeProvider.createMainScope()
    private var localJob: Job? = null
    private var remoteJob: Job? = null
    private var selectedAudio: AudioSelection? = null

    init {
        // Switch between local and remote audio tracking whenever the connection state changes
        scope.launch {
            store.playerState.connectionState.asFlow().collect { connectionState ->
                if (connectionState == ConnectionState.Connected) {
                    localJob?.cancel()
                    remoteJob = scope.launch { continuouslyProcessRemoteSelectedAudio() }
                } else if (connectionState == ConnectionState.Disconnected) {
                    remoteJob?.cancel()
                    localJob = scope.launch { continuouslyProcessLocalSelectedAudio() }
                }
            }
        }
    }

    private suspend fun continuouslyProcessLocalSelectedAudio() {
        combine(
            store.config.activePeriodId.asFlow(),
            store.config.selectedAudio.asFlow()
        ) { selectedAudioSourceKey, audioSettings ->
            val audioSettingsKey = store.config.selectedAudio.value.keys.firstOrNull {
                it.matchesKey(selectedAudioSourceKey)
            }
            audioSettings[audioSettingsKey]
        }.collect {
            // Events must be emitted before selectedAudio is overwritten, since the old value is
            // the event's previous selection.
            emitAudioChanges(selectedAudio, it)
            selectedAudio = it
        }
    }

    private suspend fun continuouslyProcessRemoteSelectedAudio() {
        store.config.remoteSelectedAudioTrack.asFlow().collect {
            // A null remote track becomes a null selection, which emits change events if a track
            // was set before.
            val track = it?.let { AudioSelection(it, null, true) }
            emitAudioChanges(selectedAudio, track)
            selectedAudio = track
        }
    }

    private fun emitAudioChanges(oldSelection: AudioSelection?, newSelection: AudioSelection?) {
        // Equal tracks, including null to null, emit no track events; a differing pair emits both
        // track events with the same arguments.
        if (oldSelection?.track != newSelection?.track) {
            eventEmitter.emit(
                SourceEvent.AudioTrackChanged(oldSelection?.track, newSelection?.track)
            )
            eventEmitter.emit(SourceEvent.AudioChanged(oldSelection?.track, newSelection?.track))
        }

        val oldQuality = oldSelection?.getEffectiveQuality()
        val newQuality = newSelection?.getEffectiveQuality()

        // Checked separately from the track, so one switch can emit track and quality events
        // together.
        if (oldQuality != newQuality) {
            eventEmitter.emit(
                SourceEvent.AudioQualityChanged(oldSelection?.getEffectiveQuality(), newSelection?.getEffectiveQuality())
            )
        }
    }

    override fun dispose() {
        scope.cancel()
    }
}
