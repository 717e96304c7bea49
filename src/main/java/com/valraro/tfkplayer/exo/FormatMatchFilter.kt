package com.valraro.tfkplayer.exo

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector

/**
 * Pins the first format whose id equals the requested one, even if it lies under another renderer.
 */
internal class FormatMatchFilter(private val format: Format) :
    (Pair<Int, TrackGroupArray>, Pair<Int, TrackGroup>, Pair<Int, Format>, DefaultTrackSelector) -> Boolean {

    override fun invoke(
        trackGroupArrayPair: Pair<Int, TrackGroupArray>,
        trackGroupPair: Pair<Int, TrackGroup>,
        formatPair: Pair<Int, Format>,
        trackSelector: DefaultTrackSelector
    ): Boolean {
        val (rendererIndex, trackGroups) = trackGroupArrayPair
        val (trackGroupIndex, _) = trackGroupPair
        val (formatIndex, candidate) = formatPair

        // Only the id is compared. The override fixes that group and format index, and the renderer is
        // re-enabled in case it had been disabled.
        return if (candidate.id == format.id) {
            trackSelector.parameters = trackSelector
                .buildUponParameters()
                .setSelectionOverride(
                    rendererIndex,
                    trackGroups,
                    DefaultTrackSelector.SelectionOverride(
                        trackGroupIndex,
                        formatIndex
                    )
                )
                .setRendererDisabled(rendererIndex, false)
                .build()
            true
        } else false
    }
}
