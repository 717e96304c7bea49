/*
 * Reports cast state from the shared cast manager and runs cast actions later on the main
 * handler's thread.
 */
package com.bitmovin.player.cast

import android.os.Handler
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.casting.BitmovinCastManager
import com.bitmovin.player.events.PlayerEventListener

internal class CastController(
    private val mainHandler: Handler,
    private val eventEmitter: PlayerEventListener
) : CastControl {

    override val isCastAvailable: Boolean
        get() = BitmovinCastManager.getInstance().isCastAvailable()

    override val isCasting: Boolean
        get() = BitmovinCastManager.getInstance().isConnected

    override val isConnecting: Boolean
        get() = BitmovinCastManager.getInstance().isConnecting

    override fun castVideo() {
        // CastStart is emitted only if showDialog returns true, and only after the posted work
        // runs.
        mainHandler.post { this.emitCastStartEvent() }
    }

    override fun castStop() {
        // Stopping does not end a session here; it only shows the cast dialog.
        mainHandler.post { this.showCastDialog() }
    }

    //  HELPERS
    private fun showCastDialog() {
        BitmovinCastManager.getInstance().showDialog()
    }

    private fun emitCastStartEvent() {
        if (BitmovinCastManager.getInstance().showDialog()) {
            eventEmitter.emit(
                PlayerEvent.CastStart()
            )
        }
    }
}
