package com.bitmovin.player.core

import com.bitmovin.player.access.PlaybackSeek
import com.bitmovin.player.access.Visibility
import com.bitmovin.player.state.PlaybackStateHolder
import com.bitmovin.player.state.SourceStore
import com.bitmovin.player.state.StoreActions
import com.bitmovin.player.time.LatencyController
import com.bitmovin.player.time.LiveWindowInformation
import com.bitmovin.player.time.offsetSessionStart
import com.bitmovin.player.time.offsetWindowStart
import com.bitmovin.player.time.toPlaybackTime
import com.bitmovin.player.util.toSecondsDouble
import com.bitmovin.player.util.toMilliseconds

/**
 * SeekHandler translates time shift requests on the active live source
 * into playhead mode change actions dispatched to the store.
 */
internal class SeekHandler(
    private val store: PlaybackStateHolder,
    private val sourceProvider: SourceRegistry,
    private val timeService: LatencyController,
) : PositionListener {
    /**
     * Read from the store on every access, so it always follows the current active source.
     */
    private val activeSourceId: String
        get() = store.playbackState.activeSourceId.value

    private val currentPeriod: LiveWindowInformation?
        get() {
            val activeSourceId = activeSourceId
            val sourceStore: SourceStore = store.createComponent(SourceStore::class, activeSourceId)
            return sourceStore.windowInformation.value as? LiveWindowInformation
        }

    override fun onPositionChanged(position: Double, fromUser: Boolean) {
        // Nothing is dispatched when the active source has no live window information.
        val currentPeriod = currentPeriod ?: return

        val newPosition = calculateSeekTarget(currentPeriod, position)

        val previousPosition = store.playbackState.currentTime.value
        // Seeks not triggered by the user are marked internal.
        val isInternal = if (fromUser) Visibility.Public else Visibility.Internal
        val timeShift = PlaybackSeek.TimeShift(previousPosition, newPosition, isInternal)

        store.dispatch(StoreActions.PlayheadModeChange(timeShift))
    }

    /**
     * A positive position is taken relative to the start of the live window, other positions
     * are used as they are. The result is limited by the maximum time shift, offset by the
     * session start and converted to the playback time of the current source.
     */
    private fun calculateSeekTarget(currentPeriod: LiveWindowInformation, position: Double): Double {
        // Read once, so the window offset and the session offset both use the same instant.
        val positionInSeconds = timeService.liveEdgeTime

        // For example, a position of 30.0 with a window-start offset of 100.0 s gives -70.0. Zero
        // and negative positions pass through unchanged.
        val windowTime =
            if (position > 0.0) {
                val windowTimeShift = currentPeriod.offsetWindowStart(positionInSeconds.toMilliseconds())
                position - windowTimeShift.toSecondsDouble()
            } else {
                position
            }
        val clampedWindowTime = windowTime.coerceAtLeast(timeService.maxTimeShift)
        // For example, a session-start offset of 500.0 s plus a window time of -70.0 gives 430.0.
        val sessionTime =
            currentPeriod.offsetSessionStart(positionInSeconds.toMilliseconds()).toSecondsDouble() + clampedWindowTime

        // The conversion depends on the current source's type.
        val playbackTime = currentPeriod.toPlaybackTime(sessionTime, sourceProvider.currentSource.config.type)
        return playbackTime
    }
}
