/*
 * Forwards the player engine's track-change events for this source's periods to applyTrackGroups,
 * keyed by the matching entry in the stored available video qualities. The listener is registered
 * at construction and only removed by dispose.
 */
package com.bitmovin.player.quality

import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.bitmovin.player.core.Disposable
import com.bitmovin.player.engine.PlayerEngine
import com.bitmovin.player.engine.getSourceIdForMediaPeriod
import com.bitmovin.player.source.SourceKey
import com.bitmovin.player.source.matchesKey
import com.bitmovin.player.state.ConfigStateHolder

internal class TrackSelectionSync(
    private val sourceId: String,
    private val store: ConfigStateHolder,
    private val mediaTrackTranslator: TimelineCallback,
    private val exoPlayer: PlayerEngine
) : Disposable {

    private val analyticsListener = object : AnalyticsListener {
        override fun onTracksChanged(eventTime: AnalyticsListener.EventTime, tracksInfo: Tracks) {
            // Events without a media period are ignored, since the period is needed to find the
            // owning source.
            val mediaPeriodId = eventTime.mediaPeriodId ?: return
            val timeline = eventTime.timeline
            val playedPeriodSourceId = timeline.getSourceIdForMediaPeriod(mediaPeriodId)
            // Only track changes of periods that belong to this source are handled.
            if (sourceId != playedPeriodSourceId) {
                return
            }

            // Finds the quality key matching this period's uid; if none matches, the event is
            // dropped and no track groups are applied.
            val combinedPeriodId = store.config.availableVideoQualities.value
                .keys
                .find { it.matchesKey(SourceKey.create(mediaPeriodId.periodUid)) }
                ?: return

            applyTrackGroups(mediaTrackTranslator, combinedPeriodId, tracksInfo, eventTime.timeline)
        }
    }

    init {
        exoPlayer.addAnalyticsListener(analyticsListener)
    }

    override fun dispose() {
        exoPlayer.removeAnalyticsListener(analyticsListener)
    }
}
