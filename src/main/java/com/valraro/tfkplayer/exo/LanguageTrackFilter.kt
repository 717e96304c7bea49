package com.valraro.tfkplayer.exo

import ef.e1_2
import ef.g1_2
import zd.o1_2
import zf.DefaultTrackSelector

/**
 * Matches the first format of the given type, removes any manual override on that renderer and
 * re-enables it, so the selector chooses automatically.
 */
internal class LanguageTrackFilter(private val track: TrackType) :
    (Pair<Int, g1_2>, Pair<Int, e1_2>, Pair<Int, o1_2>, DefaultTrackSelector) -> Boolean {

    override fun invoke(
        trackGroupArrayPair: Pair<Int, g1_2>,
        trackGroupPair: Pair<Int, e1_2>,
        formatPair: Pair<Int, o1_2>,
        trackSelector: DefaultTrackSelector
    ): Boolean {
        val (rendererIndex, trackGroups) = trackGroupArrayPair

        if (formatPair.second.q?.startsWith(track.mimePrefix) == true) {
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
