/*
 * Holds the currently selected cast source and reports every change to a listener as a pair of
 * previous and new source. A change comes either from setSource or from a CastStopped event, which
 * clears the selection. dispose removes the event subscription.
 */
package com.bitmovin.player.cast

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.SourceBase2
import com.bitmovin.player.events.PlayerEventListener
import com.bitmovin.player.factory3.TrackChangeListener

internal class CastPlaybackController2(
    private val eventEmitter: PlayerEventListener,
    private val playlistTransitioningService: TrackChangeListener,
) : CaptionRenderer {

    private var castSession: SourceBase2? = null

    init {
        eventEmitter.on(PlayerEvent.CastStopped::class, ::onCastStopped)
    }

    override fun setSource(source: SourceBase2?) {
        // The old value is captured before it is overwritten, so the listener receives both sides
        // of the change.
        val previous = castSession
        castSession = source
        playlistTransitioningService.onSelectionChanged(previous, source)
    }

    private fun onCastStopped(event: PlayerEvent.CastStopped) {
        val previous = castSession
        castSession = null
        playlistTransitioningService.onSelectionChanged(previous, null)
    }

    override fun dispose() {
        eventEmitter.off(::onCastStopped)
    }
}
