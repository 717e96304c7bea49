/*
 * Assembles the playable media source for one source ID. loadSource gets the source's data source
 * factories, picks the stream-type factory and applies any DRM session manager. It then creates
 * the media source and registers DRM and quality listeners on mainHandler. Finally it passes the
 * result through createCachedSource, builds subtitle sources on the data factory, reports their
 * distinct formats and merges everything with mergeSources.
 */
package com.bitmovin.player.mediasource

import android.os.Handler
import com.google.android.exoplayer2.drm.b0_2
import com.google.android.exoplayer2.source.MediaSource
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.core.SourceRegistry
import com.bitmovin.player.drm2.DrmErrorListener
import com.bitmovin.player.quality.DownloadQualityTracker
import com.bitmovin.player.source.SourceEventListener

internal class DefaultMediaSourceProvider(
    private val sourceId: String,
    private val playerConfig: PlayerConfig,
    private val mainHandler: Handler,
    private val sourceProvider: SourceRegistry,
    private val mediaSourceListener: SourceEventListener,
    private val dataSourceFactoryProvider: MediaSourceFactoryProvider,
    private val mediaSourceFactoryProvider: MediaSourceFactories,
    private val subtitleMediaSourceFactory: SubtitleTrackMapper,
    private val downloadQualityTranslator: DownloadQualityTracker,
) : MediaSourceLoader {

    override fun loadSource(drmSessionManager: b0_2?): c0_2 {
        val source = sourceProvider.getSourceById(sourceId)
        val factoryHolder = dataSourceFactoryProvider.createMediaSource(source)
        // As an expression, this when must cover every SourceType, so a new type fails to compile
        // until it gets a branch.
        val factory = when (source.config.type) {
            SourceType.Dash -> mediaSourceFactoryProvider.dashFactory(factoryHolder)
            SourceType.Hls -> mediaSourceFactoryProvider.hlsFactory(factoryHolder)
            SourceType.Smooth -> mediaSourceFactoryProvider.smoothStreamingFactory(factoryHolder)
            SourceType.Progressive -> mediaSourceFactoryProvider.dataSourceFactory(factoryHolder)
        }

        // Set before createMediaSource because the factory applies it only to sources created
        // afterwards; a null manager skips the call.
        drmSessionManager?.let {
            factory.setDrmSessionManagerProvider(it)
        }

        val customMediaItem = createPlayerSource(source, playerConfig)
        val mediaSourceWithDrm = factory.createMediaSource(customMediaItem)
        // Both listeners are called through mainHandler, so their callbacks run on that handler's
        // thread.
        mediaSourceWithDrm.addDrmEventListener(mainHandler, DrmErrorListener(source.sourceConfig))
        mediaSourceWithDrm.addEventListener(mainHandler, downloadQualityTranslator)

        val compositeSourceWithMetrics =
            createCachedSource(mediaSourceWithDrm, mediaSourceListener)
        val subtitleSources = subtitleMediaSourceFactory.mapSubtitleTracks(
            source.config.subtitleTracks,
            factoryHolder.dataDataSourceFactory,
        )

        // distinct collapses tracks that share a format; with no usable subtitle tracks, an empty
        // list is still reported.
        mediaSourceListener.onStreamKeysChanged(subtitleSources.map { it.subtitleFormat }.distinct())

        return mergeSources(compositeSourceWithMetrics, subtitleSources.toMutableList<MediaSource>())
    }
}
