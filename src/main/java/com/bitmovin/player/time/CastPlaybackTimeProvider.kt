/*
 * Serves playback time values while casting, taken from the latest player state the receiver sends
 * through the cast messaging service. Construction subscribes onPlayerState, which stores each
 * state and emits CastTimeUpdated when its current time or duration differs from the previous one.
 * The time getters read that stored state and fall back to defaults when none has arrived.
 * duration also reads the playback service, so setPlaybackService must run before duration is
 * read. Latency-related members return fixed values and ignore writes.
 */
package com.bitmovin.player.time

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.live.LowLatencySynchronizationConfig
import com.bitmovin.player.cast.CastMessagingService
import com.bitmovin.player.casting.PlayerState
import com.bitmovin.player.core.ConfigService
import com.bitmovin.player.core.PlaybackController2
import com.bitmovin.player.event.PrivateCastEvent
import com.bitmovin.player.events.PlayerEventListener

/**
 * Cast implementation of the [PlaybackTimeProvider] interface
 */
internal class CastPlaybackTimeProvider(
    private val castMessagingService: CastMessagingService,
    private val eventEmitter: PlayerEventListener,
    private val configService: ConfigService,
) : PlaybackTimeProvider {

    /**
     * Null before the first receiver message and after dispose; timeShift and maxTimeShift then
     * read 0.0, and a non-live duration reads -1.0.
     */
    private var playerState: PlayerState? = null

    /**
     * Lateinit, so reading duration before setPlaybackService throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var playbackService: PlaybackController2

    init {
        castMessagingService.subscribe(PrivateCastEvent.PlayerState::class, ::onPlayerState)
    }

    override fun dispose() {
        playerState = null
        castMessagingService.unsubscribe(::onPlayerState)
    }

    override fun setPlaybackService(playbackService: PlaybackController2) {
        this.playbackService = playbackService
    }

    override val timeShift: Double
        get() = playerState?.timeShift ?: 0.0
    override val maxTimeShift: Double
        get() {
            val playerState = playerState ?: return 0.0
            // Reports 0.0 when time shift is disabled in the player config or when the received
            // maxTimeShift is greater than configService.timeShiftLimit().
            if (!configService.playerConfig.playbackConfig.isTimeShiftEnabled ||
                playerState.maxTimeShift > configService.timeShiftLimit()
            ) {
                return 0.0
            }
            return playerState.maxTimeShift
        }
    override val duration: Double
        get() {
            // Live playback reports infinity whatever duration the receiver sent.
            if (playbackService.isLive) {
                return Double.POSITIVE_INFINITY
            }

            return playerState?.duration ?: -1.0
        }

    private fun onPlayerState(playerStateEvent: PrivateCastEvent.PlayerState) {
        // Compared before the field is overwritten, so the check sees the previous state; the
        // first state always counts as changed.
        val playerStateChanged = isPlayerStateChanged(playerStateEvent.playerState, playerState)
        playerState = playerStateEvent.playerState

        if (playerStateChanged) {
            eventEmitter.emit(PlayerEvent.CastTimeUpdated())
        }
    }

    override val playbackOffset: Double
        get() = 0.0
    override val latency: Double
        get() = 0.0

    // Latency settings are ignored while casting
    override var catchupConfig: LowLatencySynchronizationConfig?
        get() = null
        set(value) {}
    override var fallbackConfig: LowLatencySynchronizationConfig?
        get() = null
        set(value) {}
    /**
     * Reads as -1.0 and drops any value written while casting.
     */
    override var targetLatency: Double
        get() = -1.0
        set(value) {}
}

/**
 * Only currentTime and duration are compared; a state differing only in timeShift updates the
 * stored field but emits nothing.
 */
private fun isPlayerStateChanged(playerState: PlayerState, lastKnownPlayerState: PlayerState?): Boolean {
    return lastKnownPlayerState == null || lastKnownPlayerState.currentTime != playerState.currentTime ||
        lastKnownPlayerState.duration != playerState.duration
}
