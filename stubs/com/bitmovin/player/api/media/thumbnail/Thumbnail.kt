// Stand-in for the player SDK's public API (not served): one thumbnail of a thumbnail track.
package com.bitmovin.player.api.media.thumbnail

import kotlinx.serialization.Contextual

import android.net.Uri

data class Thumbnail(
    val start: Double,
    val end: Double,
    val x: Int,
    val y: Int,
    val width: Int,
    val height: Int,
    @Contextual val uri: Uri,
    val text: String? = null,
)
