/*
 * Turns ad tracking callbacks into player events. Play, Paused and TimeChanged are always emitted,
 * while Playing is emitted only after a Play since the last source change.
 */
package com.bitmovin.player.ads2

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.events.PlayerEventListener

internal class PlaybackEventForwarder(
    private val eventEmitter: PlayerEventListener,
) : AdTrackingListener {
    /**
     * Reset on every source change, so a new source emits no Playing event until its first Play.
     */
    private var playing = false

    override fun onSourceChanged(sourceConfig: SourceConfig) {
        playing = false
    }

    override fun onPlay(time: Double) {
        eventEmitter.emit(PlayerEvent.Play(time))
        playing = true
    }

    override fun onPlaying(time: Double) {
        if (playing) {
            eventEmitter.emit(PlayerEvent.Playing(time))
        }
    }

    override fun onPaused(time: Double) {
        eventEmitter.emit(PlayerEvent.Paused(time))
    }

    override fun onTimeChanged(time: Double, duration: Double) {
        // The duration argument is not forwarded.
        eventEmitter.emit(PlayerEvent.TimeChanged(time))
    }
}
