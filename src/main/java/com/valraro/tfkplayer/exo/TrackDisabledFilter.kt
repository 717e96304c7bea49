package com.valraro.tfkplayer.exo

import ef.e1_2
import ef.g1_2
import zd.o1_2
import zf.DefaultTrackSelector

/**
 * Disables the whole renderer of the first format of the given type, not just that one track.
 */
internal class TrackDisabledFilter(private val track: TrackType) :
    (Pair<Int, g1_2>, Pair<Int, e1_2>, Pair<Int, o1_2>, DefaultTrackSelector) -> Boolean {

    override fun invoke(
        trackGroupArrayPair: Pair<Int, g1_2>,
        trackGroupPair: Pair<Int, e1_2>,
        formatPair: Pair<Int, o1_2>,
        trackSelector: DefaultTrackSelector
    ): Boolean {
        val rendererIndex = trackGroupArrayPair.first

        if (formatPair.second.q?.startsWith(track.mimePrefix) == true) {
            trackSelector.parameters = trackSelector
                .buildUponParameters()
                .setRendererDisabled(rendererIndex, true)
                .build()
            return true
        } else
            return false
    }
}
