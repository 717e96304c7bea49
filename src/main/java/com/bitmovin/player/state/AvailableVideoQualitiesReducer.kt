/*
 * Stores the list of video qualities for one period, keyed by combined period id.
 */
package com.bitmovin.player.state

import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.source.CombinedPeriodId

internal class AvailableVideoQualitiesReducer(private val action: PlayerEvent2.AvailableVideoQualitiesAction) : (
    Map<CombinedPeriodId, List<VideoQuality>>,
) -> Map<CombinedPeriodId, List<VideoQuality>> {
    override fun invoke(it: Map<CombinedPeriodId, List<VideoQuality>>): Map<CombinedPeriodId, List<VideoQuality>> {
        // The plus operator builds a new map, so the input is left untouched and an old list for
        // the same period is replaced, not merged.
        return it + (action.periodId to action.qualities)
    }
}
