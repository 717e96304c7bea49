/*
 * Mirrors playback time from cast player-state messages: construction subscribes the handler, each
 * message overwrites the stored time, and getCurrentTime returns it.
 */
package com.bitmovin.player.time

import com.bitmovin.player.cast.CastMessagingService
import com.bitmovin.player.event.PrivateCastEvent

internal class CastTimeSource(
    private val castMessagingService: CastMessagingService
) : PlaybackTimeRange {

    private var currentTime: Double = 0.0
        private set
    override fun getCurrentTime(): Double = currentTime
    /**
     * The seekable range is fixed at 0.0 to 0.0, whatever the messages report.
     */
    override fun getSeekableStart(): Double
        = 0.0
    override fun getSeekableEnd(): Double
        = 0.0

    init {
        castMessagingService.subscribeType(PrivateCastEvent.PlayerState::class, ::onPlayerState)
    }

    private fun onPlayerState(state: PrivateCastEvent.PlayerState) {
        currentTime = state.playerState.currentTime
    }

    override fun dispose() {
        castMessagingService.subscribeAll(::onPlayerState)
    }
}
