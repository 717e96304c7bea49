/*
 * Builds the per-source DataSourceFactoryHolder. createMediaSource first reapplies the player's
 * bandwidth settings, then stacks one shared HttpDataSourceFactory under a
 * NetworkDataSourceFactory2, a ProcessingDataSourceFactory and a ContextDataSourceFactory. It does
 * this once each for manifests and segment data, and for variant playlists only with HLS. Each
 * chain carries its own HttpRequestType and its own download listener for the source's status.
 * Finally, configureSources may replace the factories with cache-backed ones before the holder is
 * returned.
 */
package com.bitmovin.player.mediasource

import android.content.Context
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.bitmovin.player.R
import com.bitmovin.player.api.network.HttpRequestType
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.core.ConfigService
import com.bitmovin.player.core.SourceBase2
import com.bitmovin.player.network2.ContextDataSourceFactory
import com.bitmovin.player.network2.CustomBandwidthMeter
import com.bitmovin.player.network2.HttpDataSourceFactory
import com.bitmovin.player.network2.MetricsDataSource
import com.bitmovin.player.network2.NetworkDataSourceFactory2
import com.bitmovin.player.network2.ProcessingDataSourceFactory
import com.google.android.exoplayer2.util.Util

internal class DefaultDataSourceFactoryProvider(
    private val context: Context,
    private val configService: ConfigService,
    private val bandwidthMeter: CustomBandwidthMeter,
) : MediaSourceFactoryProvider {

    override fun createMediaSource(source: SourceBase2): DataSourceFactoryHolder {
        val playerConfig = configService.playerConfig
        applyPlayerConfig(bandwidthMeter, playerConfig)
        // Built once from the app_name string resource and shared by every chain below.
        val userAgent: String = com.google.android.exoplayer2.util.Util.getUserAgent(context, context.getString(R.string.app_name))

        // One instance serves all three chains, so its settings apply to manifest, data and
        // variant requests alike.
        val httpDataSourceFactory = HttpDataSourceFactory(
            userAgent,
            bandwidthMeter,
            8000,
            8000,
            false,
            true,
        )

        val manifestNetworkFactory = NetworkDataSourceFactory2(
            getRequestType(source.config),
            httpDataSourceFactory,
            playerConfig.networkConfig,
        )
        // getRequestType is evaluated again with the same config, so the network and processing
        // layers carry the same manifest type.
        val manifestDataSourceFactory = ContextDataSourceFactory(
            context,
            bandwidthMeter,
            createHttpDataSource(
                getRequestType(source.config),
                manifestNetworkFactory,
                createDownloadListener(source.sourceStatus),
            ),
        )

        // Segment and other data requests are tagged Unknown, whatever the source type.
        val dataNetworkFactory = NetworkDataSourceFactory2(
            HttpRequestType.Unknown,
            httpDataSourceFactory,
            playerConfig.networkConfig,
        )
        val dataDataSourceFactory = ContextDataSourceFactory(
            context,
            bandwidthMeter,
            createHttpDataSource(
                HttpRequestType.Unknown,
                dataNetworkFactory,
                createDownloadListener(source.sourceStatus),
            ),
        )

        // Only HLS gets a variant factory. hlsFactory in DefaultMediaSourceFactoryProvider
        // dereferences it with !!, so an HLS holder must carry one.
        val variantDataSourceFactory = when (source.config.type) {
            SourceType.Hls -> {
                val variantRequestType = HttpRequestType.ManifestHlsVariant
                ContextDataSourceFactory(
                    context,
                    bandwidthMeter,
                    createHttpDataSource(
                        variantRequestType,
                        NetworkDataSourceFactory2(
                            variantRequestType,
                            httpDataSourceFactory,
                            playerConfig.networkConfig,
                        ),
                        createDownloadListener(source.sourceStatus),
                    ),
                )
            }
            else -> null
        }

        val exoPlayerCache = playerConfig.tweaksConfig.exoPlayerCache
        val factoryHolder = DataSourceFactoryHolder(
            manifestDataSourceFactory,
            dataDataSourceFactory,
            variantDataSourceFactory,
        )

        // Must run after the holder is built, because it replaces the holder's fields in place;
        // the returned holder therefore already contains any cache-backed factories.
        configureSources(
            factoryHolder,
            source.config,
            exoPlayerCache,
        )

        return factoryHolder
    }

    /**
     * Each call returns a new ProcessingDataSourceFactory; createMediaSource calls it once per
     * chain.
     */
    fun createHttpDataSource(
        httpRequestType: HttpRequestType,
        customizableDataSourceFactory: a0_2.c_2,
        metricCallback: MetricsDataSource.MetricsListener,
    ): ProcessingDataSourceFactory {
        return ProcessingDataSourceFactory(
            httpRequestType,
            customizableDataSourceFactory,
            metricCallback,
        )
    }
}
