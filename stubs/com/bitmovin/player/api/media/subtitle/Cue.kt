// Stand-in for the player SDK's public API (not served): one subtitle cue.
package com.bitmovin.player.api.media.subtitle

data class Cue(
    val start: Double,
    val end: Double,
    val text: String?,
    val positionAnchor: Int = 0,
)
