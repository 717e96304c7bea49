/*
 * Records the audio tracks and their qualities offered for one period, in a map keyed by period.
 */
package com.bitmovin.player.state

import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.source.CombinedPeriodId

internal class AvailableAudioReducer(
    private val action: PlayerEvent2.AvailableAudioAction,
) : (Map<CombinedPeriodId, Map<AudioTrack, List<AudioQuality>>>) -> Map<CombinedPeriodId, Map<AudioTrack, List<AudioQuality>>> {
    override fun invoke(it: Map<CombinedPeriodId, Map<AudioTrack, List<AudioQuality>>>): Map<CombinedPeriodId, Map<AudioTrack, List<AudioQuality>>> {
        // Returns a new map where an existing entry for the same period id is replaced wholesale
        // and other periods are kept, e.g. {A: x} with (B, y) gives {A: x, B: y}.
        return it + (action.periodId to action.availableAudio)
    }
}
