/*
 * Hands track choice back to the selector for one track type. During the walk over mapped tracks,
 * the first format whose sample MIME type starts with the track's type string triggers the action:
 * any override on that format's renderer is cleared and the renderer is re-enabled. The filter
 * then returns true, so the walk stops there.
 */
package com.valraro.tfkplayer.exo

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector

internal class LanguageTrackFilter(private val track: TFKExoTrack) :
    (Pair<Int, TrackGroupArray>, Pair<Int, TrackGroup>, Pair<Int, Format>, DefaultTrackSelector) -> Boolean {

    override fun invoke(
        trackGroupArrayPair: Pair<Int, TrackGroupArray>,
        trackGroupPair: Pair<Int, TrackGroup>,
        formatPair: Pair<Int, Format>,
        trackSelector: DefaultTrackSelector
    ): Boolean {
        val (rendererIndex, trackGroups) = trackGroupArrayPair

        if (formatPair.second.sampleMimeType?.startsWith(track.type) == true) {
            trackSelector.parameters = trackSelector
                .buildUponParameters()
                .clearSelectionOverride(rendererIndex, trackGroups)
                .setRendererDisabled(rendererIndex, false)
                .build()
            return true
        } else
            return false
    }
}
