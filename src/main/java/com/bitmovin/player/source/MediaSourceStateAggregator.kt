/*
 * Turns engine callbacks for one source into preparation-state notifications, track updates and
 * one source-change event. A Player.Listener added at construction watches timeline changes until
 * this source's window reports ready, then announces onPrepared. The SourceEventListener callbacks
 * report preparing and released, keep the latest subtitle formats, and on period preparation merge
 * those formats into the track groups before forwarding them. Every notification runs as a
 * coroutine on one main scope, which dispose cancels after removing the player listener. The flags
 * timelineReady, released and stateNotified are shared by the timeline listener and the source
 * callbacks.
 */
package com.bitmovin.player.source

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.MediaPeriod
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.bitmovin.player.buffer.BufferRangeUpdateService
import com.bitmovin.player.core.PreparationListener
import com.bitmovin.player.engine.PlayerEngine
import com.bitmovin.player.engine.getWindowBySource
import com.bitmovin.player.engine.requireWindowBySource
import com.bitmovin.player.quality.TimelineCallback
import com.bitmovin.player.quality.TrackSelectionCallback
import com.bitmovin.player.state.ConfigStateHolder
import com.bitmovin.player.state.PlayerEvent2
import com.bitmovin.player.util.ScopeProvider
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class MediaSourceStateAggregator(
    private val sourceId: String,
    scopeProvider: ScopeProvider,
    private val store: ConfigStateHolder,
    private val exoPlayer: PlayerEngine,
    private val sourceStateListener: PreparationListener,
    private val mediaTrackTranslator: TimelineCallback,
    private val bufferUpdateService: BufferRangeUpdateService,
    private val trackSelectionTranslator: TrackSelectionCallback,
) : SourceEventListener {
    /**
     * Because every notification is launched on this scope, cancelling it in dispose drops any
     * notification that has not run yet.
     */
    private val scope = scopeProvider.createMainScope("MediaSourceStateAggregator")

    private var timelineReady = false
    private var released = false
    private var subtitleFormats = emptyList<Format>()
    /**
     * Keeps the SourceChangeEvent to at most one dispatch; onSourceReleased also sets it, so no
     * event is sent after a release.
     */
    private var stateNotified = false

    private val eventListener = object : Player.Listener {
        override fun onTimelineChanged(timeline: Timeline, reason: Int) {
            // Since released is never reset, onPrepared is launched at most once per instance, and
            // never after a release.
            if (timelineReady || released) {
                return
            }

            // If the timeline has no window for this source yet, timelineReady stays false and the
            // check repeats on the next change.
            val window = timeline.getWindowBySource(sourceId)
            if (window != null) {
                timelineReady = !window.q

                if (timelineReady) {
                    scope.launch {
                        sourceStateListener.onPrepared()
                    }
                }
            }
        }
    }

    init {
        exoPlayer.addListener(eventListener)
    }

    override fun dispose() {
        exoPlayer.removeListener(eventListener)
        scope.cancel()
    }

    override fun onSourcePrepare(mediaSource: MediaSource) {
        scope.launch {
            sourceStateListener.onPreparing()
        }
    }

    override fun onTimelineChanged2(mediaSource: MediaSource, timeline: Timeline) = Unit

    override fun onSourceReleased(mediaSource: MediaSource) {
        stateNotified = true
        released = true
        timelineReady = false

        scope.launch {
            sourceStateListener.onReleased()
        }
    }

    override fun onStreamKeysChanged(subtitleFormats: List<Format>) {
        // The stored list is used by the next onPeriodPrepared; until this is called, it is empty
        // and no subtitle group is added.
        this.subtitleFormats = subtitleFormats
    }

    override fun onPeriodPrepared(initialPeriodUid: Any, mediaPeriod: MediaPeriod) {
        if (released) {
            return
        }

        scope.launch {
            // The formats are read when the coroutine runs, so a list stored after
            // onPeriodPrepared but before this line is the one that gets merged.
            val trackGroups = mediaPeriod.trackGroups.filterTrackGroups(subtitleFormats)
            // Uses the player's current timeline at this moment, not the timeline that was current
            // when the period was prepared.
            updateState(initialPeriodUid, trackGroups, exoPlayer.currentTimeline)
        }
    }

    private fun updateState(periodUid: Any, trackGroups: TrackGroupArray, timeline: Timeline) {
        // When no period in this source's window matches the uid, nothing is forwarded and no
        // event is dispatched.
        val periodState = timeline.findPeriodState(
            periodUid,
            timeline.requireWindowBySource(sourceId),
        ) ?: return

        mediaTrackTranslator.onTrackUpdated(periodState, trackGroups, timeline)

        if (!stateNotified) {
            stateNotified = true
            store.dispatch(PlayerEvent2.SourceChangeEvent(sourceId, periodState.playlist))
        }
    }

    override fun onPeriodTracksSelected(periodUid: Any, exoTrackSelections: Array<ExoTrackSelection?>) {
        scope.launch {
            // Looks for the first available video quality key that matches the period uid; when
            // none matches, the selection is dropped.
            val periodId = store.config.availableVideoQualities.value.keys.firstOrNull {
                it.matchesKey(SourceKey.create(periodUid))
            } ?: return@launch
            trackSelectionTranslator.onTracksSelected(exoTrackSelections, periodId)
        }
    }

    override fun onPeriodContinueLoadRequested() {
        scope.launch {
            bufferUpdateService.awaitBufferUpdate()
        }
    }
}
