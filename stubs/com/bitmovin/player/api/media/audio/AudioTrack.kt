// Stand-in for the player SDK's public API (not served): one audio track.
package com.bitmovin.player.api.media.audio

data class AudioTrack @JvmOverloads constructor(
    override val url: String? = null,
    override val label: String? = null,
    override val id: String,
    override val isDefault: Boolean = false,
    val language: String? = null,
    val roles: List<@kotlinx.serialization.Contextual com.bitmovin.player.api.media.MediaTrackRole> = emptyList(),
) : com.bitmovin.player.api.media.Track
