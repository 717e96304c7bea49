/*
 * Helpers for DASH thumbnail tiles: reading a representation's tile grid from its
 * EssentialProperty descriptors, and checking whether a time in seconds lies within a period.
 */
package com.bitmovin.player.adapter

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.source.dash.manifest.Representation
import com.bitmovin.player.factory.splitDimensions
import com.bitmovin.player.util.microsToSeconds

private val imageTileSchemeIdUris = arrayOf(
    "http://dashif.org/thumbnail_tile",
    "http://dashif.org/guidelines/thumbnail_tile"
).toList()

/**
 * Parses the DASH EssentialProperty descriptors to get the tile layout, which defaults to 1x1.
 */
internal val Representation.tileLayout: Pair<Int, Int>
    get() {
        val schemeDescriptors = essentialProperties

        // Only the first descriptor with either listed scheme counts. The first and last parts of
        // its value become columns and rows, and toInt throws on a non-numeric part.
        val scheme =
            schemeDescriptors.find { it.schemeIdUri in imageTileSchemeIdUris }
        val tileLayoutDescription = scheme?.value?.splitDimensions()

        val tileLayout = if (tileLayoutDescription != null) {
            Pair(
                tileLayoutDescription.first().toInt(),
                tileLayoutDescription.last().toInt()
            )
        } else {
            Pair(1, 1)
        }

        return tileLayout
    }

/**
 * Both bounds are inclusive and TIME_UNSET means no upper bound, e.g. start 10 s with a duration
 * converting to 5 s accepts 10 through 15 and rejects 15.1.
 */
internal fun isTimeInPeriod(
    requestedPositionSec: Double,
    periodStartTimeSec: Double,
    periodDurationUs: Long,
): Boolean {
    if (requestedPositionSec < periodStartTimeSec) {
        return false
    }

    if (periodDurationUs != C.TIME_UNSET
        && requestedPositionSec > periodStartTimeSec + periodDurationUs.microsToSeconds()
    ) {
        return false
    }

    return true
}
