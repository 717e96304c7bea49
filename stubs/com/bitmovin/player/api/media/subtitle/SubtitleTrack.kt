package com.bitmovin.player.api.media.subtitle

/** Stand-in for the Bitmovin player API (not served): one subtitle track. */
class SubtitleTrack(
    val url: String?,
    val mimeType: String?,
    val label: String?,
    val id: String,
    val isDefault: Boolean,
    val language: String?,
)
