// Stand-in for the player SDK's public API (not served): one role of a track (scheme and value, as in a DASH Role).
package com.bitmovin.player.api.media

data class MediaTrackRole @JvmOverloads constructor(
    val schemeIdUri: String,
    val value: String? = null,
    val id: String? = null,
)
