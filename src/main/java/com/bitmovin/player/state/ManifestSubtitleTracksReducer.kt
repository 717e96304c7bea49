/*
 * Keeps, per period, the subtitle tracks that came from the manifest.
 */
package com.bitmovin.player.state

import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.source.CombinedPeriodId

internal class ManifestSubtitleTracksReducer(private val action: PlayerEvent2.ManifestSubtitleTracksAction) : (Map<CombinedPeriodId, List<SubtitleTrack>>) -> Map<CombinedPeriodId, List<SubtitleTrack>> {
    override fun invoke(it: Map<CombinedPeriodId, List<SubtitleTrack>>): Map<CombinedPeriodId, List<SubtitleTrack>> {
        // Adds or replaces the list for the action's period in a new map, e.g. {A: [t1]} plus (A,
        // [t2]) yields {A: [t2]}.
        return it + (action.periodId to action.tracks)
    }
}
