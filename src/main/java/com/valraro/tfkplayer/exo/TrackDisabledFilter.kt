/*
 * Turns off one track type during the walk over mapped tracks. The first format whose sample MIME
 * type starts with the track's type string disables that format's whole renderer, and true is
 * returned so the walk stops there. A format with no MIME type never matches.
 */
package com.valraro.tfkplayer.exo

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector

internal class TrackDisabledFilter(private val track: TFKExoTrack) :
    (Pair<Int, TrackGroupArray>, Pair<Int, TrackGroup>, Pair<Int, Format>, DefaultTrackSelector) -> Boolean {

    override fun invoke(
        trackGroupArrayPair: Pair<Int, TrackGroupArray>,
        trackGroupPair: Pair<Int, TrackGroup>,
        formatPair: Pair<Int, Format>,
        trackSelector: DefaultTrackSelector
    ): Boolean {
        val rendererIndex = trackGroupArrayPair.first

        if (formatPair.second.sampleMimeType?.startsWith(track.type) == true) {
            trackSelector.parameters = trackSelector
                .buildUponParameters()
                .setRendererDisabled(rendererIndex, true)
                .build()
            return true
        } else
            return false
    }
}
