/*
 * Builds an ExoPlayer MediaItem from a source's config, the given stream keys and the player
 * config, and sets the source's id as the item's tag.
 */
package com.bitmovin.player.util

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.offline.StreamKey
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.core.SourceBase2

internal fun SourceBase2.toMediaItem(
    downloadRequests: List<StreamKey>?,
    playerConfig: PlayerConfig,
): MediaItem {
    return createMediaItemBuilder(
        config,
        downloadRequests,
        playerConfig,
    ).setTag(id).build()
}
