package com.bitmovin.player.core

import com.bitmovin.player.access.PlaybackSeek
import com.bitmovin.player.access.PlaybackState
import com.bitmovin.player.api.source.SourceOptions
import com.bitmovin.player.api.source.TimelineReferencePoint
import com.bitmovin.player.state.PlaybackStateHolder
import com.bitmovin.player.state.SourceStore
import com.bitmovin.player.time.LiveTimeRange
import com.bitmovin.player.time.LiveWindowInformation
import com.bitmovin.player.time.PlaybackStateListener
import com.bitmovin.player.time.WindowInformation
import com.bitmovin.player.time.isLiveWindow
import com.bitmovin.player.util.ScopeProvider
import com.bitmovin.player.util.toSecondsDouble
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * Handles applying the configured start offset when starting the player.
 */
internal class LocalStartOffsetService(
    private val store: PlaybackStateHolder,
    private val sourceProvider: SourceRegistry,
    scopeProvider: ScopeProvider,
    private val timeShiftService: PositionListener,
    private val seekService: PlaybackStateListener,
    private val liveEdgeProvider: LiveTimeRange,
) : Disposable {
    private var started = false

    private val scope = scopeProvider.createMainScope("LocalStartOffsetService")

    private val playbackState: PlaybackState
        get() = store.playbackState.state.value

    init {
        scope.launch {
            // Live windows skipped before playback started are handled once playback begins
            store.playbackState.state.flow
                .filter { it == PlaybackState.Play || it == PlaybackState.Playing }
                .filter { !started }
                .collect {
                    val sourceId = store.playbackState.activeSourceId.value
                    val windowInformation = store.createComponent(SourceStore::class, sourceId)
                        .windowInformation.value
                    if (windowInformation != null && windowInformation.isLiveWindow) {
                        // Passing false bypasses the live-window deferral so the offset is applied
                        // now.
                        applyStartOffsetForWindow(
                            sourceId,
                            windowInformation,
                            updateStarted = false
                        )
                    }
                }
        }

        scope.launch {
            handleActiveSourceChanges()
        }
    }

    private suspend fun handleActiveSourceChanges() {
        var applyJob: Job? = null
        store.playbackState.onActiveSourceChanged { sourceId ->
            applyJob?.cancel()
            // Cancelling stops the previous source's window collection, so its windows cannot
            // apply an offset after the switch.
            applyJob = scope.launch { applyStartOffsetForSourceId(sourceId) }
        }
    }

    private suspend fun applyStartOffsetForSourceId(sourceId: String) {
        // Nothing to do once the start offset was handled.
        if (started) {
            return
        }

        val sourceStore = store.createComponent(SourceStore::class, sourceId)
        sourceStore
            .windowInformation.flow.filterNotNull().collect { windowInformation ->
                if (started) {
                    return@collect
                }

                applyStartOffsetForWindow(
                    sourceId,
                    windowInformation,
                    playbackState == PlaybackState.Initial || playbackState == PlaybackState.Paused,
                )
            }
    }

    /**
     * Applies the configured local start offset for the provided [windowInformation].
     *
     * If a start offset is configured on the source it is applied immediately, otherwise live streams
     * are time shifted to the start position of the window relative to the suggested live edge.
     * @param sourceId The source id to apply the start offset for
     * @param windowInformation The window information to apply the start offset for
     * @param updateStarted if true, nothing is applied for live windows
     */
    private fun applyStartOffsetForWindow(
        sourceId: String,
        windowInformation: WindowInformation,
        updateStarted: Boolean,
    ) {
        // Live windows arriving while Initial or Paused are skipped and leave started false, so
        // the playback-state collector applies them once Play or Playing is reached.
        if (updateStarted && windowInformation.isLiveWindow) {
            return
        }

        // Mark as started before applying the offset to exclude other handlers
        started = true

        // Ignore if a seek is already pending.
        val pendingSeek = store.playbackState.playheadMode.value
        // A seek already requested takes precedence; started stays true, so no start offset is
        // ever applied afterwards.
        if (pendingSeek != PlaybackSeek.None) {
            return
        }

        if (applyConfiguredStartOffset(sourceId, windowInformation)) {
            return
        }

        (windowInformation as? LiveWindowInformation)?.let {
            // time shift to the start position of the window
            val timeShift = it.startPositionInWindow - it.suggestedLiveEdgeInWindow
            // The shift is negative when the start lies behind the suggested edge: start 10 s and
            // edge 40 s give -30 s. A start past the edge is clamped to 0.
            timeShiftService.onPositionChanged(timeShift.toSecondsDouble().coerceAtMost(0.0), false)
        }
    }

    /**
     * Applies configured [SourceOptions.getStartOffset] if configured on [sourceId].
     */
    private fun applyConfiguredStartOffset(
        sourceId: String,
        windowInformation: WindowInformation,
    ): Boolean {
        var didApplyStartOffset = false
        // Without a source, this reports false, so live windows fall back to the window's start
        // position.
        val source = sourceProvider.removeSource(sourceId) ?: return didApplyStartOffset
        val options = source.config.options

        options.startOffset?.let { startOffset ->
            val referencePoint =
                options.startOffsetTimelineReference ?: if (windowInformation.isLiveWindow) {
                    TimelineReferencePoint.End
                } else {
                    TimelineReferencePoint.Start
                }

            if (windowInformation.isLiveWindow) {
                seekTimeShiftToOffset(startOffset, referencePoint)
                didApplyStartOffset = true
            } else {
                // VOD
                didApplyStartOffset = seekSourceToOffset(
                    source,
                    windowInformation,
                    startOffset,
                    referencePoint,
                )
            }
        }

        return didApplyStartOffset
    }

    /**
     * Seeks to the offset within a VOD window.
     */
    private fun seekSourceToOffset(
        source: SourceBase2,
        windowInformation: WindowInformation,
        offset: Double,
        referencePoint: TimelineReferencePoint,
    ): Boolean {
        var didApplyStartOffset = true
        when (referencePoint) {
            TimelineReferencePoint.Start -> {
                if (offset > 0) {
                    // An offset past the end seeks to the end. Offsets of zero or less report
                    // false so nothing is applied.
                    val seekTarget = offset.coerceIn(0.0, windowInformation.duration.toSecondsDouble())
                    seekService.onPositionChanged(source, seekTarget, false)
                } else {
                    didApplyStartOffset = false
                }
            }

            TimelineReferencePoint.End -> {
                // Duration 120 s with offset -30 seeks to 90 s; a positive offset seeks to the
                // end.
                seekService.onPositionChanged(
                    source,
                    windowInformation.duration.toSecondsDouble() + offset.coerceAtMost(0.0),
                    false
                )
            }

            else -> Unit
        }

        return didApplyStartOffset
    }

    /**
     * Time shifts to the offset within a live window.
     *
     * The offset is applied relative to the available timeshift window.
     */
    private fun seekTimeShiftToOffset(
        offset: Double,
        referencePoint: TimelineReferencePoint,
    ) {
        when (referencePoint) {
            TimelineReferencePoint.Start -> {
                // Start-relative offsets count forward from maxTimeShift: with a maxTimeShift of
                // -60, offset 20 gives -40. Anything beyond the window is clamped to 0, the live
                // edge.
                val seekTarget = offset.coerceAtLeast(0.0) + liveEdgeProvider.maxTimeShift
                timeShiftService.onPositionChanged(seekTarget.coerceAtMost(0.0), false)
            }

            TimelineReferencePoint.End -> {
                // End-relative offsets are taken as distance behind the live edge; positive values
                // become 0.
                timeShiftService.onPositionChanged(offset.coerceAtMost(0.0), false)
            }

            else -> Unit
        }
    }

    override fun dispose() {
        // Stops both collectors and any running apply job, since all run in this scope.
        scope.cancel()
    }
}
