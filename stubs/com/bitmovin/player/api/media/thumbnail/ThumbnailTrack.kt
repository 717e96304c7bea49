// Stand-in for the player SDK's public API (not served): the sprite/thumbnail track of a source.
package com.bitmovin.player.api.media.thumbnail

import com.bitmovin.player.api.media.Track

data class ThumbnailTrack @JvmOverloads constructor(
    override val url: String,
    override val id: String = java.util.UUID.randomUUID().toString(),
    override val isDefault: Boolean = false,
    override val label: String? = null,
) : Track
