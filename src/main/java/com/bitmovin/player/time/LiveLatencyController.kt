/*
 * Keeps live playback near a target latency by reacting to player events and running one of two
 * coroutine loops on a main scope. Play starts a fast loop that tracks drift, corrects with
 * playback speed or a seek, and checks the DVR window. Paused, StallStarted and TimeShift start a
 * slower loop that records the distance from the live edge as a latency override. The loops and
 * listeners share latencyOverride, lowLatencyConfig and the timeShifting flag. setPlaybackService
 * must be called before any event arrives, because every listener reads playbackService.
 */
package com.bitmovin.player.time

import com.bitmovin.player.access.isPlaybackActive
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.live.LowLatencyConfig
import com.bitmovin.player.api.live.LowLatencySynchronizationConfig
import com.bitmovin.player.buffer.BufferLevelChecker
import com.bitmovin.player.core.ConfigService
import com.bitmovin.player.core.PlaybackController2
import com.bitmovin.player.engine.PlayerEngine
import com.bitmovin.player.engine.getWindowOrNull
import com.bitmovin.player.events.PlayerEventListener
import com.bitmovin.player.state.PlaybackStateHolder
import com.bitmovin.player.util.Clock
import com.bitmovin.player.util.ScopeProvider
import com.bitmovin.player.util.toSecondsDouble
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.max

/**
 * The latency controller for live playback
 */
internal class LiveLatencyController(
    scopeProvider: ScopeProvider,
    private val store: PlaybackStateHolder,
    private val eventEmitter: PlayerEventListener,
    private val configService: ConfigService,
    private val bufferGuard: BufferLevelChecker,
    private val exoPlayer: PlayerEngine,
    private val timeProvider: Clock,
    private val liveEdgeProvider: LiveTimeRange,
) : LatencyController {
    /**
     * Set only through setPlaybackService; a listener or loop reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var playbackService: PlaybackController2
    /**
     * Handle of the 25 ms loop started on Play; it is cancelled before each restart, so only one
     * such loop runs.
     */
    private var latencyAdjustJob: Job? = null
    /**
     * Handle of the 100 ms loop; it is cancelled on Play, and on StallEnded while playback is
     * active.
     */
    private var targetLatencyJob: Job? = null
    private var accumulatedOffset: Double = 0.0
    /**
     * Null when the player config has no low-latency section; adjustLatency then does nothing
     * until a setter creates a config.
     */
    private var lowLatencyConfig: LowLatencyConfig? = null
    /**
     * Set by applyCorrection just before its own timeShift call, so the TimeShift listener clears
     * it instead of storing an override.
     */
    private var timeShifting: Boolean = false
    /**
     * Checked by every listener, so events delivered after dispose do nothing.
     */
    private var disposed = false
    /**
     * Owns both jobs; cancelling it in dispose ends any running loop.
     */
    private val scope = scopeProvider.createMainScope()

    /**
     * Latency override set by drift tracking or manual time shifts, in seconds.
     *
     * -1 means no override.
     */
    private var latencyOverride = -1.0

    /**
     * Timestamp of the last latency update.
     */
    private var lastUpdateTime = -1L

    /**
     * For live content, switches from the stopped-state loop to the correction loop.
     */
    private val playListener: (PlayerEvent.Play) -> Unit = {
        if (!disposed) {
            targetLatencyJob?.cancel()
            if (playbackService.isLive) {
                startLatencyAdjustJob()
            }
        }
    }

    /**
     * Stops corrections and, for live content, starts the loop that records the growing distance
     * from the live edge.
     */
    private val pausedListener: (PlayerEvent.Paused) -> Unit = {
        if (!disposed) {
            latencyAdjustJob?.cancel()
            if (playbackService.isLive) {
                startTargetLatencyJob()
            }
        }
    }

    private val stallStartedListener: (PlayerEvent.StallStarted) -> Unit = {
        if (!disposed) {
            if (playbackService.isLive) {
                startTargetLatencyJob()
            }
        }
    }

    /**
     * A StallEnded while playback is not active leaves the target loop running.
     */
    private val stallEndedListener: (PlayerEvent.StallEnded) -> Unit = {
        if (!disposed) {
            if (playbackService.isLive && isPlaying()) {
                // Playing again, so stop the target latency job
                targetLatencyJob?.cancel()
            }
        }
    }

    /**
     * The target loop starts on every time shift. A manual shift to target t stores -t as the
     * override, so shifting to -12 keeps a 12 s target instead of the configured one; shifting to
     * 0 clears the override.
     */
    private val timeShiftListener: (PlayerEvent.TimeShift) -> Unit = {
        if (!disposed) {
            startTargetLatencyJob()
            if (timeShifting) {
                // Time shift was requested by the latency controller, so we don't override the latency
                timeShifting = false
            } else {
                // Time shift was requested manually, so we override the latency
                setLatencyOverride(-it.target)
            }
        }
    }

    /**
     * Reloads the low-latency config from the player config and zeroes accumulatedOffset.
     */
    private val playlistTransitionListener: (PlayerEvent.PlaylistTransition) -> Unit = {
        if (!disposed) {
            resetState()
        }
    }

    /**
     * resetState runs before the listeners are registered, so the config is loaded before any
     * event can reach adjustLatency.
     */
    init {
        resetState()
        eventEmitter.on(PlayerEvent.Play::class, playListener)
        eventEmitter.on(PlayerEvent.Paused::class, pausedListener)
        eventEmitter.on(PlayerEvent.StallStarted::class, stallStartedListener)
        eventEmitter.on(PlayerEvent.StallEnded::class, stallEndedListener)
        eventEmitter.on(PlayerEvent.TimeShift::class, timeShiftListener)
        eventEmitter.on(PlayerEvent.PlaylistTransition::class, playlistTransitionListener)
    }

    override fun setPlaybackService(playbackService: PlaybackController2) {
        this.playbackService = playbackService
    }

    /**
     * Each pass runs drift tracking, then the correction, then the DVR check, in that order, so
     * adjustLatency sees the override updated in the same pass. While the content is not live, the
     * loop keeps running but skips the work.
     */
    private fun startLatencyAdjustJob() {
        latencyAdjustJob?.cancel()

        latencyAdjustJob = scope.launch {
            while (isActive) {
                if (playbackService.isLive) {
                    trackLatencyDrift()
                    adjustLatency()
                    checkDvrWindowExceeded()
                }

                delay(LATENCY_ADJUST_INTERVAL_MILLISECONDS)
            }
        }
    }

    private fun startTargetLatencyJob() {
        targetLatencyJob?.cancel()

        // While not playing, each pass stores the negated window duration as the override. Once
        // checkDvrWindowExceeded returns true, the override is cleared and the loop cancels
        // itself; the following delay then throws CancellationException and ends the loop.
        targetLatencyJob = scope.launch {
            while (isActive) {
                if (!isPlaying()) {
                    setLatencyOverride(-liveEdgeProvider.windowDuration)
                }

                if (checkDvrWindowExceeded()) {
                    setLatencyOverride(0.0)
                    cancel()
                }

                delay(TARGET_LATENCY_ADJUST_INTERVAL_MILLISECONDS)
            }
        }
    }

    /**
     * Uses the override when it is at least 0, otherwise the configured target. Example: with a
     * target of 3 and a latency of 5, the drift is -2 and goes to catch-up; with a latency of 1,
     * the drift is +2 and goes to fallback.
     */
    private fun adjustLatency() {
        val config = lowLatencyConfig ?: return
        val latency = getLatency()
        val targetLatency = latencyOverride.takeIf { it >= 0.0 } ?: config.targetLatency
        val drift = targetLatency - latency
        val hasAppliedCorrection = catchUpOrFallback(drift, config)

        if (!hasAppliedCorrection) {
            playbackService.setSpeed(0f)
        }
    }

    /**
     * Emits DvrWindowExceeded each time isWithinTimeShiftRange returns true, and returns that same
     * result.
     */
    private fun checkDvrWindowExceeded(): Boolean {
        return if (isWithinTimeShiftRange()) {
            eventEmitter.emit(PlayerEvent.DvrWindowExceeded())
            true
        } else {
            false
        }
    }

    /**
     * Compares the engine position plus the configured time offset, in seconds, with window 0's
     * default position plus getMaxTimeShift. Example: position 100, offset 0, window end 110 and
     * max shift -30 give 100 < 80, which is false. The result is true when the timeline has no
     * window 0.
     */
    private fun isWithinTimeShiftRange(): Boolean {
        val timeline = exoPlayer.currentTimeline

        return timeline.getWindowOrNull(0)?.let {
            val maxTimeShift = getMaxTimeShift()
            val windowEndPosition = it.defaultPositionMs.toSecondsDouble()
            val externalTime = configService.timeOffset
            val currentPosition = exoPlayer.currentPosition.toSecondsDouble()

            (currentPosition + externalTime) < (windowEndPosition + maxTimeShift)
        } ?: true
    }

    private fun resetState() {
        accumulatedOffset = 0.0
        lowLatencyConfig = createLowLatencyConfig()
    }

    private fun createLowLatencyConfig(): LowLatencyConfig? {
        return configService.playerConfig.liveConfig.lowLatencyConfig
    }

    /**
     * Tracks the drift caused by the playback speed.
     *
     * It uses the timestamp of the last latency update and the current timestamp to estimate the time delta.
     * The drift is calculated by estimating how much shorter or longer the actual time delta is compared to the time
     * delta and playback speed.
     */
    private fun trackLatencyDrift() {
        // On the first pass lastUpdateTime is -1, so the delta equals the full clock reading.
        val currentTime = timeProvider.currentTime
        val timeDelta = currentTime - lastUpdateTime
        lastUpdateTime = currentTime

        // Gaps longer than the threshold only update the timestamp and add no drift.
        if (timeDelta > MAX_DRIFT_CORRECTION_THRESHOLD) {
            return
        }

        val playbackSpeed = playbackService.playbackSpeed

        // The timestamp has already been updated, so the next delta still starts from this pass.
        if (playbackSpeed == 1f) {
            // If we are not changing the playback speed, there is no drift
            return
        }

        val timeDeltaInSeconds = timeDelta.toSecondsDouble()
        // Example: at speed 1.2 over 25 ms with an override of 2.0, the result is 2.0 + 0.025 -
        // 0.03 = 1.995, so playing faster lowers the stored value.
        val drift = latencyOverride + timeDeltaInSeconds - (playbackSpeed * timeDeltaInSeconds)

        setLatencyOverride(drift)
    }

    /**
     * A computed result of exactly 0.0 therefore makes adjustLatency use the configured target.
     */
    private fun setLatencyOverride(value: Double) {
        // 0 is stored as -1, which represents no override
        latencyOverride = if (value == 0.0) -1.0 else value
    }

    /**
     * A negative drift is corrected with catch-up only when BufferLevelChecker reports enough
     * forward buffer; a positive drift uses fallback. Zero drift, or too little buffer, returns
     * false.
     */
    private fun catchUpOrFallback(drift: Double, config: LowLatencyConfig): Boolean {
        when {
            drift < 0 -> {
                return if (bufferGuard.hasEnoughForwardBuffer()) {
                    applyCorrection(drift, config.catchupConfig, config)
                } else {
                    false
                }
            }
            drift > 0 -> {
                return applyCorrection(drift, config.fallbackConfig, config)
            }
            else -> {
                return false
            }
        }
    }

    private fun applyCorrection(
        drift: Double,
        config: LowLatencySynchronizationConfig,
        lowLatencyConfig: LowLatencyConfig,
    ): Boolean {
        // The seek check takes priority over the rate check. With seekThreshold 5 and
        // playbackRateThreshold 0.5, a distance of 6 seeks, 1 changes speed and 0.3 returns false.
        // Both comparisons are strict, so a distance equal to a threshold does not trigger.
        val driftDistance = abs(drift)
        val applyRateCorrection = config.playbackRateThreshold < driftDistance
        val applySeekCorrection = config.seekThreshold < driftDistance

        if (applySeekCorrection) {
            timeShifting = true

            // move offset back into target range
            val targetOffset = -lowLatencyConfig.targetLatency
            // Seeks to the configured target latency, not to any override.
            playbackService.timeShift(targetOffset)

            return true
        }

        if (applyRateCorrection) {
            playbackService.setSpeed(config.playbackRate)

            return true
        }

        return false
    }

    /**
     * Reads the current playback state value each time it is called.
     */
    private fun isPlaying(): Boolean = store.playbackState.state.value.isPlaybackActive

    /**
     * Sets the flag first so queued callbacks ignore themselves, then cancels both loops through
     * the scope, unregisters all six listeners and disposes liveEdgeProvider.
     */
    override fun dispose() {
        disposed = true
        scope.cancel()
        eventEmitter.off(playListener)
        eventEmitter.off(pausedListener)
        eventEmitter.off(stallStartedListener)
        eventEmitter.off(stallEndedListener)
        eventEmitter.off(timeShiftListener)
        eventEmitter.off(playlistTransitionListener)
        liveEdgeProvider.dispose()
    }

    /**
     * Returns the duration of the current media
     *
     * @return duration in seconds
     */
    override fun getDuration(): Double {
        // Live content reports infinity; for other content, an unknown engine duration becomes -1.
        return if (playbackService.isLive) {
            Double.POSITIVE_INFINITY
        } else {
            val duration = exoPlayer.duration
            if (duration != TIME_UNSET) duration.toSecondsDouble() else -1.0
        }
    }

    /**
     * Creates a default config when none exists, so catch-up can be set even when the player
     * config had none.
     */
    override fun setCatchupConfig(catchupConfig: LowLatencySynchronizationConfig) {
        if (lowLatencyConfig == null) {
            // Create low latency config if it hasn't been created yet
            lowLatencyConfig = LowLatencyConfig()
        }
        lowLatencyConfig!!.catchupConfig = catchupConfig
    }

    override fun setFallbackConfig(fallbackConfig: LowLatencySynchronizationConfig) {
        if (lowLatencyConfig == null) {
            // Create low latency config if it hasn't been created yet
            lowLatencyConfig = LowLatencyConfig()
        }
        lowLatencyConfig!!.fallbackConfig = fallbackConfig
    }

    /**
     * adjustLatency reads the new value on its next pass; an existing override still takes
     * precedence.
     */
    override fun setTargetLatency(targetLatency: Double) {
        val config = lowLatencyConfig
        if (config == null) {
            lowLatencyConfig = LowLatencyConfig(targetLatency)
        } else {
            config.targetLatency = targetLatency
        }
    }

    override fun getLiveEdgeTime(): Double = liveEdgeProvider.liveLatency

    override fun getCatchupConfig(): LowLatencySynchronizationConfig? = lowLatencyConfig?.catchupConfig

    override fun getFallbackConfig(): LowLatencySynchronizationConfig? = lowLatencyConfig?.fallbackConfig

    /**
     * Get the latency for a live stream.
     *
     * @return latency in seconds
     */
    override fun getLatency(): Double {
        // Also used by adjustLatency and as the paused-state override value.
        return -liveEdgeProvider.windowDuration
    }

    /**
     * Returns the maximum time shift of the current media in seconds.
     */
    override fun getMaxTimeShift(): Double {
        return liveEdgeProvider.maxTimeShift
    }

    override fun getTargetLatency(): Double {
        // Returns -1 when no low-latency config exists.
        return lowLatencyConfig?.targetLatency ?: -1.0
    }

    /**
     * The clamped window duration, but never below getMaxTimeShift.
     */
    override fun getTimeShift(): Double = max(DriftUtils.clampDrift(liveEdgeProvider.windowDuration), getMaxTimeShift())

    companion object {
        /**
         * The interval in which latency adjustments and DVR window boundary checks are done.
         */
        private const val LATENCY_ADJUST_INTERVAL_MILLISECONDS = 25L

        /**
         * The interval in which latency adjustments are done.
         */
        private const val TARGET_LATENCY_ADJUST_INTERVAL_MILLISECONDS = 100L

        /**
         * Time deltas larger than this threshold are ignored when tracking the drift.
         */
        private const val MAX_DRIFT_CORRECTION_THRESHOLD = 75L

        /**
         * Marks an unknown duration.
         */
        private const val TIME_UNSET = -9223372036854775807L
    }

}
