/*
 * Records, for one period, the audio selection that results when the audio quality changes.
 */
package com.bitmovin.player.state

import com.bitmovin.player.audioselection.AudioSelection
import com.bitmovin.player.source.CombinedPeriodId

internal class SelectedAudioReducer(private val action: PlayerEvent2.AudioQualityChangedEvent) : (Map<CombinedPeriodId, AudioSelection?>) -> Map<CombinedPeriodId, AudioSelection?> {
    override fun invoke(it: Map<CombinedPeriodId, AudioSelection?>): Map<CombinedPeriodId, AudioSelection?> {
        // A null quality still writes the period key, mapped to null rather than removed, e.g. (A,
        // null) over {A: s} gives {A: null}; otherwise track, quality and selection source form
        // the AudioSelection.
        return it + (action.periodId to action.audioQuality?.let { audioQuality ->
            AudioSelection(action.audioTrack, audioQuality, action.selectionSource)
        })
    }
}
