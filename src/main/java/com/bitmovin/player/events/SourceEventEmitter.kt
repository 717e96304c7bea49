package com.bitmovin.player.events

import android.os.Handler
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.core.InternalSource

class SourceEventEmitter(mainHandler: Handler) :
    AbstractEventBus<SourceEvent, Any>(mainHandler),
    PlayerEventForwarder {
    /**
     * Both setters must run before the first emit: reading an unset lateinit property throws
     * UninitializedPropertyAccessException, and source is read on every emit.
     */
    private lateinit var playerEventEmitter: PlayerEventEmitter
    private lateinit var source: InternalSource

    override fun setPlayerEventEmitter(playerEventEmitter: PlayerEventEmitter) {
        this.playerEventEmitter = playerEventEmitter
    }

    fun setSource(source: InternalSource) {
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
