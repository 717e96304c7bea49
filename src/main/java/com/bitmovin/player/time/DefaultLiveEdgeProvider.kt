package com.bitmovin.player.time

import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.engine.PlayerEngine
import com.bitmovin.player.state.ContentPlaybackController
import com.bitmovin.player.state.PlaybackStateHolder
import com.bitmovin.player.state.SourceStore
import com.bitmovin.player.util.Clock
import com.bitmovin.player.util.ScopeProvider
import com.bitmovin.player.util.TimeUnits
import com.bitmovin.player.util.resolvePlaybackPosition
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

/**
 * Provides live edge related timing for the active period.
 * Values are 0.0 when the active source has no live window information.
 */
internal class DefaultLiveEdgeProvider(
    private val store: PlaybackStateHolder,
    private val exoPlayer: PlayerEngine,
    private val timeProvider: Clock,
    scopeProvider: ScopeProvider,
    private val playerConfig: PlayerConfig
) : LiveTimeRange {

    private val scope = scopeProvider.createMainScope()
    private var syncState: LiveEdgeCapture? = null
    /**
     * Read fresh on each access; null when the active period's window is not live, which makes
     * every getter return 0.0.
     */
    private val liveState: LiveWindowInformation?
        get() = (store.createComponent(
            SourceStore::class,
            store.playbackState.activeSourceId.value
        ).windowInformation.value as? LiveWindowInformation)

    init {
        var activePeriodJob: Job? = null
        scope.launch {
            ContentPlaybackController.collectActivePeriod(store.playbackState) { periodID ->
                activePeriodJob?.cancel()
                // The previous period's collector is cancelled and its capture dropped, so the new
                // period falls back to startPositionInWindow until captured.
                syncState = null

                activePeriodJob = scope.launch {
                    val sourceStore = store.createComponent(SourceStore::class, periodID)
                    collectLiveState(sourceStore)
                }
            }
        }
    }

    /**
     * 0.0 unless time shift is enabled and the negated start position, in seconds, is within
     * minTimeShiftBufferDepth.
     */
    override fun getMaxTimeShift(): Double
        = liveState
            ?.takeIf { playerConfig.playbackConfig.isTimeShiftEnabled }
            ?.let { TimeUnits.toSecondsDouble(-it.startPositionInWindow) }
            ?.takeIf { it <= playerConfig.liveConfig.minTimeShiftBufferDepth }
            ?: 0.0

    override fun getWindowDuration(): Double
        = liveState?.let {
            TimeUnits.toSecondsDouble(
                exoPlayer.currentPosition -
                    computeLiveEdge(it)
            )
        } ?: 0.0

    override fun getLiveLatency(): Double
        = liveState?.let { TimeUnits.toSecondsDouble(computeLiveEdge(it)) } ?: 0.0

    /**
     * Calculate the live edge:
     *
     *  Without a captured [LiveEdgeCapture] the [LiveWindowInformation.startPositionInWindow] is used.
     *
     *  Otherwise take the delta between the position resolved for the current
     *  [LiveWindowInformation.captureTimestamp] and the captured timestamp, add it to the captured
     *  default position in the session and subtract the session offset of the window.
     */
    private fun computeLiveEdge(live: LiveWindowInformation): Long {
        val sync = syncState ?: return live.startPositionInWindow

        val delta = timeProvider.resolvePlaybackPosition(LiveEdgeCapture.capture(live).captureTimestamp) - sync.captureTimestamp

        // For example, captured position 10000, delta 500 and session offset 2000 give 8500.
        return sync.defaultPositionInSession + delta - live.sessionOffset
    }

    private suspend fun collectLiveState(sourceStore: SourceStore) {
        // Only the first live window per period becomes the capture; later window updates are read
        // through liveState but never move it.
        sourceStore.windowInformation.asFlow()
            .filterIsInstance<LiveWindowInformation>()
            .take(1)
            .collect { syncState = LiveEdgeCapture.capture(it) }
    }

    override fun dispose() {
        scope.cancel()
    }
}
