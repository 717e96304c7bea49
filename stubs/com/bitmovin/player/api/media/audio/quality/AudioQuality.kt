// Stand-in for the player SDK's public API (not served): one audio rendition of a source.
package com.bitmovin.player.api.media.audio.quality

import com.bitmovin.player.api.media.Quality

data class AudioQuality(
    override val id: String,
    override val label: String?,
    override val bitrate: Int,
    override val codec: String?,
) : Quality
