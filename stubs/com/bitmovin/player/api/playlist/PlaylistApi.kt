// Stand-in for the player SDK's public API (not served): the playlist controls of a player.
package com.bitmovin.player.api.playlist

import com.bitmovin.player.api.source.Source

interface PlaylistApi {
    val sources: List<Source>

    fun seek(source: Source, time: Double)
}
