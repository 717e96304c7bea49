/*
 * Gives each track group a counter-based id ("0", "1", …) that is reused for an equal group, and
 * maps ids back to groups by linear search, returning null for an unknown id.
 */
package com.bitmovin.player.audio

import com.google.android.exoplayer2.source.TrackGroup

internal class TrackIdRegistry : MediaSourceMapper {
    private var counter = 0
    private val idFactory = { counter++.toString() }

    private val idByGroup = mutableMapOf<TrackGroup, String>()

    override fun toMediaSourceId(trackGroup: TrackGroup): String =
        idByGroup.getOrPut(trackGroup, idFactory)

    override fun toMediaSource(trackId: String): TrackGroup? =
        idByGroup.asIterable().find { it.value == trackId }?.key
}
