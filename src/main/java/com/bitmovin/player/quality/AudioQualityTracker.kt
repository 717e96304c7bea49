/*
 * Reports which audio track and quality a new track selection picked for one source and period.
 * The first audio selection's track group is mapped to a track ID and matched against the period's
 * tracks in the store. The selected format ID is then matched against that track's qualities, and
 * the event is dispatched even when either match is null.
 */
package com.bitmovin.player.quality

import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.bitmovin.player.audio.MediaSourceMapper
import com.bitmovin.player.source.CombinedPeriodId
import com.bitmovin.player.state.ConfigStateHolder
import com.bitmovin.player.state.PlayerEvent2

internal class AudioQualityTracker(
    private val sourceId: String,
    private val store: ConfigStateHolder,
    private val audioTrackIdStorage: MediaSourceMapper
) : TrackSelectionCallback {

    override fun onTracksSelected(
        exoTrackSelections: Array<ExoTrackSelection?>,
        periodId: CombinedPeriodId
    ) {
        // Find the audio track selection
        val audioTrackSelection = exoTrackSelections.firstOrNull {
            it?.isAudioTrack() == true
        }

        // Early returns
        if (audioTrackSelection == null) return
        // No event is sent if no selection is audio or the store has no audio entry for this
        // period yet.
        val allAudioTracksInPeriod = store.config.availableAudio.value[periodId] ?: return

        // Get the selected audio track group
        val selectionTrackGroup = audioTrackSelection.trackGroup
        val audioTrackId = audioTrackIdStorage.toMediaSourceId(selectionTrackGroup)
        val selectedAudioTrackInPeriod = allAudioTracksInPeriod.keys.firstOrNull { it.id == audioTrackId }
        val availableAudioQualitiesForAudioTrack = selectedAudioTrackInPeriod?.let { allAudioTracksInPeriod[it] }

        // Get the selected audio quality (selected within the track)
        val selectedQuality = availableAudioQualitiesForAudioTrack?.firstOrNull { it.id == audioTrackSelection.selectedFormat.id }

        // Check if it's different than the currently selected audio quality
        val isManualSelection = store.config.preferredAudioQuality.value != selectedQuality

        // isManualSelection is true whenever the store's preferred quality differs from the
        // matched one, including when the match is null.
        store.dispatch(
            PlayerEvent2.AudioQualityChangedEvent(
                sourceId,
                periodId,
                selectedAudioTrackInPeriod,
                selectedQuality,
                isManualSelection
            )
        )
    }
}
