/*
 * Reacts to changes of the configured audio download quality while the player is disconnected. For
 * the selected audio of the active period, it dispatches an AudioQualityChangedEvent. An outer
 * coroutine watches the connection state and starts or cancels an inner collector job. Both run in
 * one main scope, which dispose cancels.
 */
package com.bitmovin.player.audio2

import com.bitmovin.player.connection.ConnectionState
import com.bitmovin.player.core.Disposable
import com.bitmovin.player.source.matchesKey
import com.bitmovin.player.state.ConfigStateHolder
import com.bitmovin.player.state.PlayerEvent2
import com.bitmovin.player.util.ScopeProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class AutoPreferredAudioQualityProcessor(
    private val sourceId: String,
    private val store: ConfigStateHolder,
    scopeProvider: ScopeProvider,
) : Disposable {

    private val scope = scopeProvider.createMainScope()
    /**
     * This holds the inner collector and is replaced on each Disconnected; cancelling first keeps
     * at most one running.
     */
    private var connectionJob: Job? = null

    init {
        scope.launch {
            // Local audio preferences are only processed while disconnected
            store.playerState.connectionState.asFlow().collect { connectionState ->
                when (connectionState) {
                    ConnectionState.Connected -> {
                        // The reference is kept, so a later Disconnected cancels it again before
                        // relaunching.
                        connectionJob?.cancel()
                    }
                    ConnectionState.Disconnected -> {
                        connectionJob?.cancel()
                        connectionJob = scope.launch { continuouslyProcessLocalPreferredAudio() }
                    }
                    else -> {}
                }
            }
        }
    }

    private suspend fun continuouslyProcessLocalPreferredAudio() {
        store.config.audioDownloadQuality
            .asFlow()
            .collect { quality ->
                val trackId = store.config.selectedAudio.value.keys
                    .firstOrNull { matchesKey(it, store.config.activePeriodId.value) }

                // This returns from the collect lambda only, skipping this emission while
                // collection continues.
                if (trackId == null) return@collect

                val audioSelection = store.config.selectedAudio.value[trackId]

                if (audioSelection == null) return@collect

                val isAutoQuality = quality == PlaybackAudioSource.AUTO
                val isPreferredQuality = quality == audioSelection.quality && !audioSelection.isQualityAutoSelected

                // Dispatch happens for AUTO, or when the quality equals the selection's manually
                // chosen quality; selectionSource records whether AUTO triggered it.
                if (isAutoQuality || isPreferredQuality) {
                    store.dispatch(
                        PlayerEvent2.AudioQualityChangedEvent(
                            sourceId = sourceId,
                            periodId = trackId,
                            audioTrack = audioSelection.track,
                            audioQuality = audioSelection.quality,
                            selectionSource = isAutoQuality,
                        ),
                    )
                }
            }
    }

    override fun dispose() {
        // This also stops the connection watcher and any inner job, since both were launched in
        // this scope.
        scope.cancel()
    }
}
