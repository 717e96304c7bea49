package com.valraro.tfkplayer.exo

import ef.e1_2
import ef.g1_2
import zd.o1_2
import zf.DefaultTrackSelector

/**
 * Pins the first format whose f equals the requested one, even if it lies under another renderer.
 */
internal class FormatMatchFilter(private val format: o1_2) :
    (Pair<Int, g1_2>, Pair<Int, e1_2>, Pair<Int, o1_2>, DefaultTrackSelector) -> Boolean {

    override fun invoke(
        trackGroupArrayPair: Pair<Int, g1_2>,
        trackGroupPair: Pair<Int, e1_2>,
        formatPair: Pair<Int, o1_2>,
        trackSelector: DefaultTrackSelector
    ): Boolean {
        val (rendererIndex, trackGroups) = trackGroupArrayPair
        val (trackGroupIndex, _) = trackGroupPair
        val (formatIndex, candidate) = formatPair

        // Only f is compared. The override fixes that group and format index, and the renderer is
        // re-enabled in case it had been disabled.
        return if (candidate.f == format.f) {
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
