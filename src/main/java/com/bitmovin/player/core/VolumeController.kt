/*
 * Applies each volume published by the store to the player engine and emits Muted or Unmuted when
 * the muted flag flips. A coroutine on the main scope collects the volume flow until dispose
 * cancels it.
 */
package com.bitmovin.player.core

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.connection.Volume
import com.bitmovin.player.engine.PlayerEngine
import com.bitmovin.player.events.PlayerEventListener
import com.bitmovin.player.state.ComponentStore
import com.bitmovin.player.util.ScopeProvider
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class VolumeController(
    scopeProvider: ScopeProvider,
    private val store: ComponentStore,
    private val eventEmitter: PlayerEventListener,
    private val exoPlayer: PlayerEngine,
) : Disposable {
    private val scope = scopeProvider.createMainScope()
    /**
     * Null until the first update, so the first volume received sets the engine without emitting
     * any event.
     */
    private var currentVolume: Volume? = null

    init {
        store.playerState.volume.asFlow().onEach(::processVolumeChange)
            .launchIn(scope)
    }

    private fun processVolumeChange(volume: Volume) {
        with (volume) {
            if (muted) {
                exoPlayer.setVolume(0f)

                val prevVolume = currentVolume
                if (prevVolume != null && !prevVolume.muted) {
                    eventEmitter.emit(PlayerEvent.Muted())
                }
            } else {
                // The store's value is divided by 100 to give a fraction, so 50 becomes 0.5f; a
                // change of level alone emits no event.
                exoPlayer.setVolume(value / 100f)

                val prevVolume = currentVolume
                if (prevVolume != null && prevVolume.muted) {
                    eventEmitter.emit(PlayerEvent.Unmuted())
                }
            }
        }
        currentVolume = volume
    }

    override fun dispose() {
        scope.cancel()
    }
}
