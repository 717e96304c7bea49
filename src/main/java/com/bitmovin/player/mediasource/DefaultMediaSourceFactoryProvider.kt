/*
 * Turns a DataSourceFactoryHolder into the ExoPlayer media source factory for each stream type,
 * adding player config and the shared loader factory. HLS reads segments through the data factory
 * and playlists through a tracker built on the manifest and variant factories. DASH sets an update
 * interval and, for low latency, its own UTC timing; Smooth Streaming sets a live delay;
 * progressive uses only the data factory. Each method builds a new factory per call.
 */
package com.bitmovin.player.mediasource

import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.BaseUrlExclusionList
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.hls.DefaultHlsDataSourceFactory
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.bitmovin.player.core.ConfigService
import com.bitmovin.player.dash.CustomDashChunkSource
import com.bitmovin.player.dash.CustomDashMediaSource
import com.bitmovin.player.dash2.AvailabilityDashManifestParser
import com.bitmovin.player.hls.CustomHlsMediaSource
import com.bitmovin.player.hls.TypedDataSourceFactory
import com.bitmovin.player.hls2.ErrorTolerantPlaylistTracker
import com.bitmovin.player.source.CompositeLoaderFactory
import com.bitmovin.player.source.CustomProgressiveMediaSource
import com.bitmovin.player.util.secondsToMillis
import com.bitmovin.player.util.toSeconds

internal class DefaultMediaSourceFactoryProvider(
    private val configService: ConfigService,
    private val bitmovinDashMediaSourceTimeDelegate: CustomDashMediaSource.TimeDelegate,
    private val loaderFactory: CompositeLoaderFactory,
    private val baseUrlExclusionList: b_2,
) : MediaSourceFactories {

    /**
     * Chunkless preparation is disabled, and the extractor choice follows
     * useFiletypeExtractorFallbackForHls.
     */
    override fun hlsFactory(factoryHolder: DataSourceFactoryHolder): HlsMediaSource.Factory {
        return CustomHlsMediaSource.Factory(
            TypedDataSourceFactory(factoryHolder.dataDataSourceFactory),
        ).setExtractorFactory(
            createPlaybackBuffer(configService.playerConfig.tweaksConfig.useFiletypeExtractorFallbackForHls),
        )
            .setAllowChunklessPreparation(false)
            .setCompositeSequenceableLoaderFactory(loaderFactory)
            .setPlaylistTrackerFactory { _, loadErrorHandlingPolicy, parserFactory ->
                ErrorTolerantPlaylistTracker(
                    c_2(factoryHolder.manifestDataSourceFactory),
                    c_2(factoryHolder.variantDataSourceFactory!!),
                    loadErrorHandlingPolicy,
                    parserFactory,
                )
            }
    }

    override fun dashFactory(factoryHolder: DataSourceFactoryHolder): DashMediaSource.Factory {
        // A null or negative setting yields null, letting the branches below pick 100 or 5000; a
        // non-negative value goes through toSeconds and is truncated by toInt. For example, -1
        // with no low-latency config gives 5000.
        val notifyIntervalMs = configService.playerConfig.tweaksConfig
            .localDynamicDashWindowUpdateInterval
            ?.takeUnless { it < 0 }
            ?.let(::toSeconds)
            ?.toInt()
        val mediaSourceFactory = createChunkSourceFactory(
            factoryHolder,
            CustomDashChunkSource.CustomDashChunkSourceFactory(factoryHolder.dataDataSourceFactory),
        )

        // A low-latency config switches UTC timing from injection to the time delegate.
        if (configService.playerConfig.liveConfig.lowLatencyConfig != null) {
            mediaSourceFactory.apply {
                setInjectUtcTiming(false)
                setNotifyIntervalMs(notifyIntervalMs ?: 100)
                setUtcTimingSource(bitmovinDashMediaSourceTimeDelegate)
            }
        } else {
            mediaSourceFactory.apply {
                setNotifyIntervalMs(notifyIntervalMs ?: 5000)
            }
        }

        // These settings apply on both branches above.
        mediaSourceFactory.apply {
            setManifestParser(AvailabilityDashManifestParser())
            setCompositeSequenceableLoaderFactory(loaderFactory)
            setBaseUrlExclusionList(baseUrlExclusionList)
        }

        return mediaSourceFactory
    }

    override fun smoothStreamingFactory(factoryHolder: DataSourceFactoryHolder): SsMediaSource.Factory {
        val mediaSourceFactory = createMediaSourceFactory(factoryHolder)
            .setCompositeSequenceableLoaderFactory(loaderFactory)

        val liveEdgeOffset = configService.playerConfig.liveConfig.liveEdgeOffset
        // A negative offset leaves the delay unset; zero and above are converted with
        // secondsToMillis and applied.
        if (liveEdgeOffset >= 0) {
            mediaSourceFactory.setLivePresentationDelayMs(
                secondsToMillis(liveEdgeOffset),
            )
        }

        return mediaSourceFactory
    }

    /**
     * Progressive sources ignore the manifest and variant factories.
     */
    override fun dataSourceFactory(factoryHolder: DataSourceFactoryHolder): CustomProgressiveMediaSource.Factory {
        return CustomProgressiveMediaSource.Factory(factoryHolder.dataDataSourceFactory)
    }
}
