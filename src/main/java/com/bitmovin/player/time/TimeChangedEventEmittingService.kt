/*
 * Turns current-time updates from the playback state into TimeChanged events, throttled by
 * distance in playback time rather than by wall-clock time. Collection starts on a main scope at
 * construction and stops when dispose cancels it.
 */
package com.bitmovin.player.time

import com.bitmovin.player.access.PlaybackSeek
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.Disposable
import com.bitmovin.player.events.PlayerEventListener
import com.bitmovin.player.state.PlaybackStateHolder
import com.bitmovin.player.util.ScopeProvider
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.math.abs

internal class TimeChangedEventEmittingService(
    scopeProvider: ScopeProvider,
    private val store: PlaybackStateHolder,
    playerConfig: PlayerConfig,
    private val eventEmitter: PlayerEventListener,
) : Disposable {

    private val scope = scopeProvider.createMainScope()

    // minimum allowed interval
    private val minIntervalSeconds = LatencyUtils.clampLatency(playerConfig.tweaksConfig.timeChangedInterval)
    /**
     * Starts at 0.0, so the first event waits until the time is at least minIntervalSeconds away
     * from zero. With an interval of 0.2 and a last value of 1.0, 1.1 is dropped and 1.25 is
     * emitted; backward jumps count as well through abs.
     */
    private var lastEmittedTime = 0.0

    init {
        scope.launch {
            store.playbackState.currentTime.asFlow().collect {
                // Updates that arrive while playheadMode is anything other than None are dropped
                // and leave lastEmittedTime unchanged.
                if (store.playbackState.playheadMode.value == PlaybackSeek.None) {
                    emitIfChanged(it)
                }
            }
        }
    }

    private fun emitIfChanged(time: Double) {
        if (abs(time - lastEmittedTime) >= minIntervalSeconds) {
            lastEmittedTime = time

            eventEmitter.emit(PlayerEvent.TimeChanged(time))
        }
    }

    override fun dispose() {
        scope.cancel()
    }
}
