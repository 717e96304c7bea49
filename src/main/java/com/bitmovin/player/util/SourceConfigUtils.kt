/*
 * Maps a source config's type to a manifest MIME type and builds the finished MediaItem through
 * createMediaItemBuilder.
 */
package com.bitmovin.player.util

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.offline.StreamKey
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceType

/**
 * Progressive sources always map to the MP4 MIME type, whatever their URL.
 */
internal fun SourceConfig.getMimeType(): String = when (type) {
    SourceType.Dash -> ManifestMimeType.Dash.getMimeType()
    SourceType.Hls -> ManifestMimeType.Hls.getMimeType()
    SourceType.Smooth -> ManifestMimeType.SmoothStreaming.getMimeType()
    SourceType.Progressive -> ManifestMimeType.VideoMimeType.Mp4.getMimeType()
}

/**
 * Null stream keys mean none are set on the item.
 */
internal fun SourceConfig.createMediaItem(streamKeys: List<StreamKey>?, playerConfig: PlayerConfig): MediaItem {
    return createMediaItemBuilder(this, streamKeys, playerConfig)
        .build()
}
