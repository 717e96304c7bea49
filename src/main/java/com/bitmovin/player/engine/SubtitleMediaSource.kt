/*
 * Builds single-sample subtitle sources whose media periods are PlayerMediaSource instances
 * instead of the library's default period. The nested factory creates the source, and the source
 * later creates each period from its own stored fields. Both steps pass the same error-handling
 * policy and the treatLoadErrorsAsEndOfStream flag along.
 */
package com.bitmovin.player.engine

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.SingleSampleMediaSource
import com.google.android.exoplayer2.upstream.Allocator
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy
import com.bitmovin.player.source.PlayerMediaSource

/**
 * Single-sample subtitle source whose periods are created as [PlayerMediaSource] instances.
 */
internal class SubtitleMediaSource(id: String?,
                                   subtitle: MediaItem.l_2,
                                   dataSourceFactory: DataSource.Factory,
                                   durationUs: Long,
                                   loadErrorHandlingPolicy: LoadErrorHandlingPolicy,
                                   treatLoadErrorsAsEndOfStream: Boolean,
                                   tag: Any?
): SingleSampleMediaSource(id, subtitle, dataSourceFactory, durationUs, loadErrorHandlingPolicy, treatLoadErrorsAsEndOfStream, tag) {

    val subtitleFormat: Format
        get() = format

    class Factory(dataSourceFactory: DataSource.Factory) : SingleSampleMediaSource.Factory(dataSourceFactory) {
        /**
         * Copies the track id, error policy, end-of-stream flag and tag from the base factory's
         * settings, so every source it creates shares them.
         */
        override fun createMediaSource(subtitle: MediaItem.l_2, durationUs: Long) =
            SubtitleMediaSource(trackId, subtitle, dataSourceFactory, durationUs, loadErrorHandlingPolicy, treatLoadErrorsAsEndOfStream, tag)
    }

    /**
     * The event dispatcher is built for this period id, so load events are reported against the
     * period that requested them.
     */
    override fun createPeriod(id: MediaSource.MediaPeriodId, allocator: Allocator, startPositionUs: Long): PlayerMediaSource =
        PlayerMediaSource(dataSpec, dataSourceFactory, transferListener, format, durationUs, loadErrorHandlingPolicy, createEventDispatcher(id), treatLoadErrorsAsEndOfStream)
}
