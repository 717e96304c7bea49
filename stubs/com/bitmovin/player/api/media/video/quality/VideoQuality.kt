package com.bitmovin.player.api.media.video.quality

/** Stand-in for the Bitmovin player API (not served): one video rendition. */
class VideoQuality(
    val id: String,
    val label: String?,
    val bitrate: Int,
    val codec: String? = null,
    val frameRate: Float = 0f,
    val width: Int = 0,
    val height: Int = 0,
)
