package com.bitmovin.player.mediasource

import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.m0_2
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.core.SourceBase2
import com.bitmovin.player.offlinestream.getOfflineStreams
import com.bitmovin.player.source.PeriodManager
import com.bitmovin.player.source.PeriodTrackingMediaSource
import com.bitmovin.player.source.SourceEventListener
import com.bitmovin.player.util.toMediaItem
import java.io.IOException

/**
 * Combines the media source with the given additional media sources.
 */
internal fun mergeSources(mediaSource: MediaSource, list: MutableList<MediaSource>) =
    mergeSourceList(mediaSource, list)

/**
 * Creates a player source based on a source config.
 */
@Throws(IOException::class)
internal fun createPlayerSource(source: SourceBase2, config: PlayerConfig) =
    buildPlayerSource(source, config)

/**
 * Combine multiple media sources into a single media source.
 */
private fun mergeSourceList(mediaSource: MediaSource, list: List<MediaSource>): MediaSource {
    // With no extra sources the given source is returned unchanged, so no merging wrapper is
    // created.
    if (list.isEmpty()) return mediaSource
    // The primary source comes first, followed by the extra sources in list order.
    return m0_2(
        mediaSource,
        *list.toTypedArray()
    )
}

/**
 * Wraps the media source into a period tracking media source.
 */
internal fun createCachedSource(
    mediaSource: MediaSource,
    mediaSourceListener: SourceEventListener
) = buildCachedSource(mediaSource, mediaSourceListener)

/**
 * Creates the media item with the information that will be given to the [MediaSource].
 */
@Throws(IOException::class)
private fun buildPlayerSource(source: SourceBase2, config: PlayerConfig) =
    toMediaItem(source, getOfflineStreams(source.config), config)

/**
 * Wraps the media source into a period tracking media source.
 */
private fun buildCachedSource(
    mediaSource: MediaSource,
    mediaSourceListener: SourceEventListener
) = PeriodTrackingMediaSource(
    mediaSource,
    PeriodManager(mediaSource, mediaSourceListener, false),
    mediaSourceListener
)
