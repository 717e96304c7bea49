package com.bitmovin.player.mediasource

import com.bitmovin.player.dash.CustomDashChunkSource
import com.bitmovin.player.dash.CustomDashMediaSource
import com.bitmovin.player.hls.ProbingExtractorFactory
import com.bitmovin.player.network.SmoothStreamingChunkSourceFactory
import com.bitmovin.player.network.SmoothStreamingMediaSource

/**
 * Creates a [ProbingExtractorFactory].
 */
internal fun createPlaybackBuffer(useSniffing: Boolean) =
    ProbingExtractorFactory(4, useSniffing)

/**
 * Creates a DASH media source factory.
 */
internal fun createChunkSourceFactory(
    factoryHolder: DataSourceFactoryHolder,
    chunkSourceFactory: CustomDashChunkSource.CustomDashChunkSourceFactory
): CustomDashMediaSource.CustomDashMediaSourceFactory =
        CustomDashMediaSource.CustomDashMediaSourceFactory(
            chunkSourceFactory,
            factoryHolder.manifestDataSourceFactory
        )

/**
 * Creates a SmoothStreaming media source factory.
 */
internal fun createMediaSourceFactory(factoryHolder: DataSourceFactoryHolder) =
        SmoothStreamingMediaSource.SmoothStreamingMediaSourceFactory(
            SmoothStreamingChunkSourceFactory(
                factoryHolder.dataDataSourceFactory
            ),
            factoryHolder.manifestDataSourceFactory
        )
