// Stand-in for the player SDK's public API (not served): the sources a player plays one after another.
package com.bitmovin.player.api.playlist

import com.bitmovin.player.api.source.Source

data class PlaylistConfig @JvmOverloads constructor(
    val sources: List<Source>,
    val options: PlaylistOptions = PlaylistOptions(),
)
