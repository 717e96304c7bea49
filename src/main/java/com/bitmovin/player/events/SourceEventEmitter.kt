package com.bitmovin.player.events

import android.os.Handler
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.core.SourceBase

class SourceEventEmitter(mainHandler: Handler) :
    AbstractEventBus<SourceEvent, PrivateEvent>(mainHandler),
    PlayerEventForwarder {
    /**
     * Both setters must run before the first emit: reading an unset lateinit property throws
     * UninitializedPropertyAccessException, and source is read on every emit.
     */
    private lateinit var playerEventEmitter: PlayerEventListener
    private lateinit var source: SourceBase

    override fun setPlayerEventEmitter(playerEventEmitter: PlayerEventListener) {
        this.playerEventEmitter = playerEventEmitter
    }

    fun setSource(source: SourceBase) {
        this.source = source
    }

    override fun <E : SourceEvent> emit(event: E) {
        // Always dispatch the event to this emitter's own listeners
        super.dispatch(event)
        // Only dispatch to the PlayerEventEmitter if the source is active
        if (source.isActive) {
            playerEventEmitter.emit(event)
        }
    }
}
