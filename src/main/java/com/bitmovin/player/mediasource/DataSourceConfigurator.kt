/*
 * Configures networking from player and source settings: applyPlayerConfig seeds the bandwidth
 * meter, getRequestType tags manifest requests by stream type, and configureSources may replace a
 * DataSourceFactoryHolder's factories with cache-backed ones. On that path, applySourceConfig
 * picks the cache and applyDataSourceFactories calls createCacheSourceFactory once per factory,
 * writing each result back into the holder. All effects here are changes to the objects passed in.
 */
package com.bitmovin.player.mediasource

import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.network.HttpRequestType
import com.bitmovin.player.api.offline.OfflineSourceConfig
import com.bitmovin.player.api.offline.ResourceIdentifierCallback
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.download2.createIdentifierFunction
import com.bitmovin.player.network2.CustomBandwidthMeter
import com.bitmovin.player.offlinedownload.CacheRegistry
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource

/**
 * Only forwards to configureBandwidth. DefaultDataSourceFactoryProvider calls it on every
 * createMediaSource, so the meter's estimate is overwritten from the config each time a source is
 * built.
 */
internal fun applyPlayerConfig(bandwidthMeter: CustomBandwidthMeter, playerConfig: PlayerConfig) {
    configureBandwidth(bandwidthMeter, playerConfig)
}

/**
 * Only the manifest type is derived here, so HLS maps to the master-playlist type; variant
 * playlists get ManifestHlsVariant separately in DefaultDataSourceFactoryProvider, and any other
 * type, such as Progressive, becomes Unknown.
 */
private fun requestTypeFor(sourceConfig: SourceConfig): HttpRequestType {
    return when (sourceConfig.type) {
        SourceType.Dash -> HttpRequestType.ManifestDash
        SourceType.Hls -> HttpRequestType.ManifestHlsMaster
        SourceType.Smooth -> HttpRequestType.ManifestSmooth
        else -> HttpRequestType.Unknown
    }
}

internal fun configureSources(
    factoryHolder: DataSourceFactoryHolder,
    sourceConfig: SourceConfig,
    exoPlayerCache: a_2?,
) {
    applySourceConfig(factoryHolder, sourceConfig, exoPlayerCache)
}

internal fun getRequestType(
    sourceConfig: SourceConfig,
): HttpRequestType {
    return requestTypeFor(sourceConfig)
}

/**
 * Each result is built from the holder's current factory and then replaces it, so a second call
 * would build on already replaced factories. A null variant factory stays null, as
 * DefaultDataSourceFactoryProvider leaves it for non-HLS sources.
 */
private fun applyDataSourceFactories(
    dataSourceFactoryHolder: DataSourceFactoryHolder,
    cache: a_2,
    resourceIdentifierCallback: ResourceIdentifierCallback? = null,
    isResourceIdGenerationManaged: Boolean = false,
) {
    dataSourceFactoryHolder.manifestDataSourceFactory =
        createCacheSourceFactory(
            factoryHolder = dataSourceFactoryHolder.manifestDataSourceFactory,
            cache,
            resourceIdentifierCallback,
            isResourceIdGenerationManaged,
        )

    dataSourceFactoryHolder.variantDataSourceFactory =
        dataSourceFactoryHolder.variantDataSourceFactory?.let {
            createCacheSourceFactory(
                factoryHolder = it,
                cache,
                resourceIdentifierCallback,
                isResourceIdGenerationManaged,
            )
        }

    dataSourceFactoryHolder.dataDataSourceFactory =
        createCacheSourceFactory(
            factoryHolder = dataSourceFactoryHolder.dataDataSourceFactory,
            cache,
            resourceIdentifierCallback,
            isResourceIdGenerationManaged,
        )
}

private fun configureBandwidth(bandwidthMeter: CustomBandwidthMeter, playerConfig: PlayerConfig) {
    // A null or negative override falls back to 1_000_000, but zero is kept: for example, -5 gives
    // 1_000_000 and 0 gives 0.
    val initialBitrate = playerConfig.adaptationConfig.initialBandwidthEstimateOverride
        ?.takeIf { it >= 0 }
        ?: 1_000_000L
    bandwidthMeter.bitrateEstimate = initialBitrate
    // Unlike the bitrate, zero counts as unset here: 0 or any negative limit becomes 2_000, while
    // 500 stays 500.
    val weightLimit =
        playerConfig.tweaksConfig.bandwidthEstimateWeightLimit.takeIf { it > 0 } ?: 2_000
    bandwidthMeter.addSample(weightLimit)
}

private fun createCacheSourceFactory(
    factoryHolder: m_2.a_2,
    cache: a_2,
    resourceIdentifierCallback: ResourceIdentifierCallback?,
    isResourceIdGenerationManaged: Boolean,
): c_2.c_3 =
    c_2.c_3().apply {
        h(cache)
        l(factoryHolder)
        j(z_2.b_2())
        // The offline path passes false and so always makes this call; the exoPlayerCache path
        // passes true and skips it, which is the only difference between the two besides the
        // callback.
        if (!isResourceIdGenerationManaged) {
            k(b_2.b_3().b(cache))
        }
        if (resourceIdentifierCallback != null) {
            // The callback is converted once, and the resulting function is then called for each
            // dataSpec the lambda receives.
            val resourceIdFunction = createIdentifierFunction(resourceIdentifierCallback)
            i { dataSpec -> resourceIdFunction(dataSpec) }
        }
    }

private fun applySourceConfig(
    factoryHolder: DataSourceFactoryHolder,
    sourceConfig: SourceConfig,
    exoPlayerCache: a_2?,
) {
    // An OfflineSourceConfig takes priority, so exoPlayerCache is ignored for offline sources even
    // when it is set; with neither, no branch runs and the holder is left as built.
    when {
        sourceConfig is OfflineSourceConfig -> {
            // For offline sources, the cache comes from CacheRegistry, keyed by the source's
            // cacheDirectory, not from the player config.
            val cache = CacheRegistry.getCache(sourceConfig.cacheDirectory)
            applyDataSourceFactories(
                factoryHolder,
                cache,
                sourceConfig.resourceIdentifierCallback,
                false,
            )
        }
        exoPlayerCache != null -> {
            applyDataSourceFactories(
                factoryHolder,
                cache = exoPlayerCache,
                isResourceIdGenerationManaged = true,
            )
        }
    }
}
