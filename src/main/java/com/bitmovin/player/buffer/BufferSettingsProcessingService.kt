/*
 * Keeps a ConfigurableLoadControl in step with the buffer and preloading settings held in the
 * PlaybackStateHolder. At construction, each setting's current value is first copied across. A
 * coroutine in a main scope then collects that setting's flow and reapplies every change. Another
 * collector dispatches EnablePreloading once, the first time the playback state becomes active.
 * The load control is reset only after all this setup, and dispose cancels the scope, which stops
 * every collector.
 */
package com.bitmovin.player.buffer

import com.bitmovin.player.access.isPlaybackActive
import com.bitmovin.player.core.Disposable
import com.bitmovin.player.engine.ConfigurableLoadControl
import com.bitmovin.player.state.PlaybackStateHolder
import com.bitmovin.player.state.StoreActions
import com.bitmovin.player.util.ScopeProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

internal class BufferSettingsProcessingService(
    scopeProvider: ScopeProvider,
    private val store: PlaybackStateHolder,
    private val loadControl: ConfigurableLoadControl,
) : Disposable {

    private val scope: CoroutineScope = scopeProvider.createMainScope()

    init {
        enablePreloadingOnFirstPlay()
        syncPreloadingStatusWithExoPlayer()
        syncTargetBufferLevelWithExoPlayer()
        syncStartAndRestartThresholdWithExoPlayer()
        // This reset comes only after every initial value above has been written to the load
        // control.
        loadControl.reset(true)
    }

    // Applies the current preloading state to the load control and keeps it updated
    private fun syncPreloadingStatusWithExoPlayer() {
        // The value is set synchronously before collecting, so the load control is configured
        // before any flow emission arrives.
        loadControl.loadingEnabled = store.playbackState.preloadingEnabled.value
        scope.launch {
            store.playbackState.preloadingEnabled.asFlow().collect {
                loadControl.loadingEnabled = it
            }
        }
    }

    // Asynchronously sync minimum buffered duration required for playback and restarting after a buffer underrun
    private fun syncStartAndRestartThresholdWithExoPlayer() {
        loadControl.setBufferForPlayback(store.bufferState.startupThreshold.value.toDouble())
        loadControl.setBufferForPlaybackAfterRebuffer(store.bufferState.restartThreshold.value.toDouble())

        scope.launch {
            store.bufferState.startupThreshold.asFlow().collect {
                loadControl.setBufferForPlayback(it.toDouble())
            }
        }

        scope.launch {
            store.bufferState.restartThreshold.asFlow().collect {
                loadControl.setBufferForPlaybackAfterRebuffer(it.toDouble())
            }
        }
    }

    // Applies the target forward and backward buffer levels to the load control and keeps them updated
    private fun syncTargetBufferLevelWithExoPlayer() {
        loadControl.maxBuffer = store.bufferState.forwardDuration.value.toDouble()
        // Forward duration serves as both the maximum and the minimum buffer, so a value of 30
        // gives min = max = 30.
        loadControl.setMinBuffer(store.bufferState.forwardDuration.value.toDouble())
        loadControl.backBufferDuration = store.bufferState.backwardDuration.value.toDouble()
        scope.launch {
            store.bufferState.forwardDuration.asFlow().collect {
                loadControl.maxBuffer = it.toDouble()
                loadControl.setMinBuffer(it.toDouble())
                // Unlike the backward duration and the thresholds, a forward-duration change also
                // resets the load control, passing false.
                loadControl.reset(false)
            }
        }
        scope.launch {
            store.bufferState.backwardDuration.asFlow().collect {
                loadControl.backBufferDuration = it.toDouble()
            }
        }
    }

    private fun enablePreloadingOnFirstPlay() {
        scope.launch {
            // take(1) ends collection after the first active state, so EnablePreloading is
            // dispatched at most once per service instance.
            store.playbackState.state.asFlow().filter { playWhenReady ->
                playWhenReady.isPlaybackActive()
            }.take(1).collect {
                store.dispatch(StoreActions.EnablePreloading)
            }
        }
    }

    override fun dispose() {
        scope.cancel()
    }
}
