// Stand-in for the player SDK's public API (not served): one subtitle track.
package com.bitmovin.player.api.media.subtitle

data class SubtitleTrack @JvmOverloads constructor(
    override val url: String? = null,
    val mimeType: String? = null,
    override val label: String? = null,
    override val id: String = java.util.UUID.randomUUID().toString(),
    override val isDefault: Boolean = false,
    val language: String? = null,
    val isForced: Boolean = false,
    val roles: List<@kotlinx.serialization.Contextual com.bitmovin.player.api.media.MediaTrackRole> = emptyList(),
) : com.bitmovin.player.api.media.Track
