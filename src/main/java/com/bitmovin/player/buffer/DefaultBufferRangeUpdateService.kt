package com.bitmovin.player.buffer

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Timeline
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.engine.PlayerEngine
import com.bitmovin.player.engine.getWindowBySource
import com.bitmovin.player.events.SourceEventListener
import com.bitmovin.player.state.ConfigStateHolder
import com.bitmovin.player.state.PlayerEvent2
import com.bitmovin.player.util.ComponentFactory
import com.bitmovin.player.util.ScopeProvider
import kotlinx.coroutines.withContext

/**
 * Implementation of [BufferRangeUpdateService] providing the actual logic of obtaining buffer range info.
 *
 * @property sourceId ID of the observed source
 * @property store [ConfigStateHolder] instance
 * @property scopeProvider [ScopeProvider] instance
 * @property sourceBufferPositionTranslator Service converting values retrieved from the ExoPlayer
 * @property exoplayer [PlayerEngine] instance
 * @property sourceEventEmitter [SourceEventListener] instance used for warning emitting
 * @property dependencyCreator Factory used for creating the context of the buffer range calculation in [update]
 */
internal class DefaultBufferRangeUpdateService(
    private val sourceId: String,
    private val store: ConfigStateHolder,
    private val scopeProvider: ScopeProvider,
    private val sourceBufferPositionTranslator: BufferPositionTranslator,
    private val exoplayer: PlayerEngine,
    private val sourceEventEmitter: SourceEventListener,
    dependencyCreator: ComponentFactory,
) : BufferRangeUpdateService {

    /**
     * Bound to the engine's playback looper; only the translator calls in getBufferedRanges run
     * here.
     */
    private val updateScope = dependencyCreator.createMainScope(exoplayer.playbackLooper)
    /**
     * Latched on the first multi-period update, so each warning is emitted at most once per
     * service instance.
     */
    private var multiPeriodWarningSent = false

    override suspend fun update() {
        // State reads, store dispatches and the warning flag stay on the main dispatcher, so
        // multiPeriodWarningSent is never touched from the looper scope.
        withContext(scopeProvider.dispatchers.job) {
            val activeSourceId = store.playbackState.activeSourceId.value
            val bufferInfo = currentBufferInfo

            val bufferRanges = getBufferedRanges(activeSourceId, bufferInfo)

            applyBufferRanges(bufferRanges)

            // Warnings follow the dispatch, so the first multi-period ranges are already in the
            // store when listeners hear about it.
            if (bufferInfo.isPeriodChange && !multiPeriodWarningSent) {
                multiPeriodWarningSent = true
                emitSeparateAvBufferWarning()
                emitBackwardBufferWarning()
            }
        }
    }

    /**
     * Description of the current state of the source buffer recalculated to playback position
     */
    @Suppress("DEPRECATION")
    private val currentBufferInfo: ExoPlayerInfo
        get() {
            // Recomputed on every read. Without a window for sourceId, positionUs and durationUs
            // are 0 and isPeriodChange is false, because null equals null.
            val timeline = exoplayer.currentTimeline
            val activeWindow = timeline.getWindowBySource(sourceId)

            val activeDurationUs = activeWindow?.let { window ->
                val period = timeline.getPeriod(window.firstPeriodIndex, Timeline.Period())

                // C.TIME_UNSET becomes 0 so ExoPlayerInfo always gets a number.
                val positionUs = window.windowStartTimeMs
                    .takeIf { it != C.TIME_UNSET }
                    ?.let { C.msToUs(it) }
                    ?: 0L
                positionUs to period.positionInWindowUs
            }

            // True only when the window spans more than one period.
            return ExoPlayerInfo(
                activeWindow?.firstPeriodIndex != activeWindow?.lastPeriodIndex,
                exoplayer.bufferedPosition,
                activeDurationUs?.first ?: 0,
                activeDurationUs?.second ?: 0,
            )
        }

    private suspend fun getBufferedRanges(
        activeSourceId: String,
        bufferInfo: ExoPlayerInfo
    ): BufferRanges =
        withContext(updateScope) {
            // Video takes the loader's primary start and end (the backward pair); audio its
            // secondary start and end (the forward pair). Any translator result may be null.
            BufferRanges(
                video = BufferTimeRange(
                    start = sourceBufferPositionTranslator.getBackwardBufferDuration(activeSourceId, bufferInfo),
                    end = sourceBufferPositionTranslator.getBackwardBufferLevel(activeSourceId, bufferInfo)
                ),
                audio = BufferTimeRange(
                    start = sourceBufferPositionTranslator.getForwardBufferDuration(activeSourceId, bufferInfo),
                    end = sourceBufferPositionTranslator.getForwardBufferLevel(activeSourceId, bufferInfo)
                )
            )
        }

    /**
     * Applies the observed buffer ranges in the [store].
     */
    private fun applyBufferRanges(bufferRanges: BufferRanges) {
        // Both updates are dispatched on every call, even when every bound is null.
        store.dispatch(PlayerEvent2.ForwardBufferRangeUpdate(sourceId, bufferRanges.video))
        store.dispatch(PlayerEvent2.BackwardBufferRangeUpdate(sourceId, bufferRanges.audio))
    }

    /**
     * Emits on [sourceEventEmitter] a
     * [SourceWarningCode.General] warning stating that reading backward buffer levels
     * is not supported for multi-period streams.
     */
    private fun emitBackwardBufferWarning() {
        sourceEventEmitter.emit(
            SourceEvent.Warning(
                SourceWarningCode.General,
                "Reading backward buffer levels is currently not supported for multi-period streams."
            )
        )
    }

    /**
     * Emits on [sourceEventEmitter] warning
     * indicating that a joint buffer level is used for video and audio in multi-period streams.
     */
    private fun emitSeparateAvBufferWarning() {
        sourceEventEmitter.emit(
            SourceEvent.Warning(
                SourceWarningCode.General,
                "Separate Audio & Video forward buffer levels currently aren't supported for multi-period streams." +
                    " Falling back to joint Audio & Video buffer level."
            )
        )
    }
}
