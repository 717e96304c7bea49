/*
 * Collects the player's volume flow on a main scope and applies each value to the ad player until
 * dispose is called.
 */
package com.bitmovin.player.ads2

import com.bitmovin.player.connection.Volume
import com.bitmovin.player.core.Disposable
import com.bitmovin.player.state.PlaybackStateHolder
import com.bitmovin.player.util.ScopeProvider
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** Applies the player's volume state to [advertisingService] */
internal class AdVolumeSynchronizer(
    scopeProvider: ScopeProvider,
    private val store: PlaybackStateHolder,
    private val advertisingService: AdPlayer
) : Disposable {
    private val scope = scopeProvider.createMainScope()

    init {
        store.playerState.volume.asFlow()
            .onEach { processVolumeChange(it) }
            .launchIn(scope)
    }

    /**
     * Both branches set the level before muting or unmuting, so the ad player keeps the player's
     * level even while muted.
     */
    private fun processVolumeChange(volume: Volume) {
        if (volume.muted) {
            advertisingService.setVolume(volume.value)
            advertisingService.mute()
        } else {
            advertisingService.setVolume(volume.value)
            advertisingService.unmute()
        }
    }

    /**
     * Cancelling the scope ends the flow collection started in init.
     */
    override fun dispose() {
        scope.cancel()
    }
}
