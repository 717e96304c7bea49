/*
 * Collects the media track group of each group in Tracks into a TrackGroupArray, keeping their
 * order. It then passes that array, the period id and the Timeline named trackSelectionParameters
 * to the TimelineCallback's onTrackUpdated.
 */
package com.bitmovin.player.quality

import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.Timeline
import com.bitmovin.player.source.CombinedPeriodId

/**
 * The result is Unit, and the track groups reach the caller only through the callback.
 */
internal fun applyTrackGroups(timelineCallback: TimelineCallback, periodId: CombinedPeriodId, tracks: Tracks, trackSelectionParameters: Timeline) =
    buildTrackGroupArray(timelineCallback, periodId, tracks, trackSelectionParameters)

private fun buildTrackGroupArray(timelineCallback: TimelineCallback, periodId: CombinedPeriodId, tracks: Tracks, trackSelectionParameters: Timeline) {
    val trackGroups = tracks.groups
        .map { it.mediaTrackGroup }
        .toTypedArray()
    val trackGroupArray = TrackGroupArray(*trackGroups)
    timelineCallback.onTrackUpdated(periodId, trackGroupArray, trackSelectionParameters)
}
