/*
 * Builds progressive media sources whose periods are CustomProgressiveMediaPeriod, so its
 * network-unreachable error handling applies to progressive playback. The nested Factory creates
 * the source from a MediaItem, and createPeriod then runs for each period, choosing a data source
 * tagged for progressive media requests when the factory is a NetworkDataSourceFactory. The
 * extractor, DRM manager, event dispatchers and cache key all come from inherited
 * ProgressiveMediaSource state.
 */
package com.bitmovin.player.source

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaPeriod
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.Allocator
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.bitmovin.player.api.network.HttpRequestType
import com.bitmovin.player.network2.NetworkDataSourceFactory

internal class CustomProgressiveMediaSource(
    mediaItem: MediaItem,
    dataSourceFactory: DataSource.Factory,
    progressiveMediaExtractorFactory: ProgressiveMediaExtractor.Factory,
    drmSessionManager: DrmSessionManager,
    loadableLoadErrorHandlingPolicy: LoadErrorHandlingPolicy,
    continueLoadingCheckIntervalBytes: Int,
) : ProgressiveMediaSource(
    mediaItem,
    dataSourceFactory,
    progressiveMediaExtractorFactory,
    drmSessionManager,
    loadableLoadErrorHandlingPolicy,
    continueLoadingCheckIntervalBytes,
) {

    /**
     * Repeats the superclass's period construction but with the custom period type; each call
     * makes a new data source, so periods do not share one.
     */
    override fun createPeriod(id: MediaPeriodId, allocator: Allocator, startPosition: Long): MediaPeriod {
        val dataSource = dataSourceFactory.let {
            // Only a NetworkDataSourceFactory can tag the request type; any other factory falls
            // back to a plain data source.
            if (it is NetworkDataSourceFactory) {
                it.createDataSourceForRequestType(HttpRequestType.MediaProgressive)
            } else {
                it.createDataSource()
            }
        }
        // When a transfer listener is set on the source, it is attached so that transfer events
        // from this period's reads are reported.
        transferListener?.let {
            dataSource.addTransferListener(it)
        }
        // The source itself is passed as the period listener, so duration and seekability updates
        // from the period reach this source.
        return CustomProgressiveMediaPeriod(
            localConfiguration.uri,
            dataSource,
            progressiveMediaExtractorFactory.createProgressiveMediaExtractor(playerId),
            drmSessionManager,
            createDrmEventDispatcher(id),
            loadableLoadErrorHandlingPolicy,
            createEventDispatcher(id),
            this,
            allocator,
            localConfiguration.customCacheKey,
            continueLoadingCheckIntervalBytes,
        )
    }

    class Factory(dataSourceFactory: DataSource.Factory) : ProgressiveMediaSource.Factory(dataSourceFactory) {

        override fun createMediaSource(mediaItem: MediaItem): ProgressiveMediaSource {
            // The media item must carry a local configuration; a null one fails here with a
            // NullPointerException before any source is built.
            val localConfiguration = mediaItem.localConfiguration!!

            val mediaItemBuilder = mediaItem.buildUpon()
            // The factory's cache key and tag only fill gaps: a value already set on the media
            // item wins, so an item with its own customCacheKey keeps it even when the factory has
            // one.
            customCacheKey?.takeIf { localConfiguration.customCacheKey == null }?.let {
                mediaItemBuilder.setCustomCacheKey(customCacheKey)
            }
            tag?.takeIf { localConfiguration.tag == null }?.let {
                mediaItemBuilder.setTag(it)
            }
            return CustomProgressiveMediaSource(
                mediaItemBuilder.build(),
                dataSourceFactory,
                progressiveMediaExtractorFactory,
                drmSessionManagerProvider.get(mediaItem),
                loadErrorHandlingPolicy,
                continueLoadingCheckIntervalBytes,
            )
        }
    }
}
