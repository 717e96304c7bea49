/*
 * Prepares an ExoPlayer MediaItem builder from a source config. It sets the URI, a MIME type taken
 * from the source type, the stream keys when they are given, and a live target offset taken from
 * the player's live config.
 */
package com.bitmovin.player.util

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.offline.StreamKey
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.support.PlayerUtils

internal fun createMediaItemBuilder(
    sourceConfig: SourceConfig,
    streamKeys: List<StreamKey>?,
    playerConfig: PlayerConfig
): MediaItem.Builder {
    val builder = configureBuilder(MediaItem.Builder(), sourceConfig, playerConfig)
    streamKeys?.let {
        builder.setStreamKeys(it)
    }

    return builder
}

private fun configureBuilder(
    builder: MediaItem.Builder,
    config: SourceConfig,
    playerConfig: PlayerConfig
): MediaItem.Builder {
    val url = config.url
    // A low latency config takes precedence and forces a zero target offset, whatever
    // liveEdgeOffset holds.
    if (playerConfig.liveConfig.lowLatencyConfig != null) {
        // With low latency, the live offset is set to zero.
        builder.setLiveConfiguration(
            MediaItem.LiveConfiguration.Builder()
                .setTargetOffsetMs(0)
                .build()
        )
    } else {
        val liveEdgeOffset = playerConfig.liveConfig.liveEdgeOffset
        // A negative liveEdgeOffset leaves the live configuration unset; zero or more is converted
        // through PlayerUtils.secondsToMillis.
        if (liveEdgeOffset >= 0.0) {
            builder.setLiveConfiguration(
                MediaItem.LiveConfiguration.Builder()
                    .setTargetOffsetMs(PlayerUtils.secondsToMillis(liveEdgeOffset))
                    .build()
            )
        }
    }
    builder.setUri(url)

    builder.setMimeType(config.getMimeType())

    return builder
}
