/*
 * Provides an HLS media source whose periods are CustomHlsMediaPeriod instances, plus a factory
 * that builds such sources from a MediaItem. The Factory resolves per-item settings (stream key
 * filtering, the DRM session manager and the playlist tracker) and passes them, with its
 * configured extractor, loader and error policy, into the source. The source then hands the same
 * settings, together with event dispatchers for each period, to every period it creates.
 */
package com.bitmovin.player.hls

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.source.CompositeSequenceableLoaderFactory
import com.google.android.exoplayer2.source.MediaPeriod
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory
import com.google.android.exoplayer2.source.hls.HlsExtractorFactory
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.hls.playlist.FilteringHlsPlaylistParserFactory
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker
import com.google.android.exoplayer2.upstream.Allocator
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy

internal class CustomHlsMediaSource(
    mediaItem: MediaItem, dataSourceFactory: HlsDataSourceFactory, extractorFactory: HlsExtractorFactory,
    compositeSequenceableLoaderFactory: CompositeSequenceableLoaderFactory,
    drmSessionManager: DrmSessionManager, loadErrorHandlingPolicy: LoadErrorHandlingPolicy,
    playlistTracker: HlsPlaylistTracker,
    elapsedRealTimeOffsetMs: Long, allowChunklessPreparation: Boolean,
    metadataType: Int, useSessionKeys: Boolean
) : HlsMediaSource(
    mediaItem, dataSourceFactory, extractorFactory, compositeSequenceableLoaderFactory, drmSessionManager,
    loadErrorHandlingPolicy, playlistTracker, elapsedRealTimeOffsetMs, allowChunklessPreparation, metadataType,
    useSessionKeys
) {

    /**
     * Each period gets event dispatchers created for its own period id, so events from different
     * periods stay tied to the right id. All other arguments come from the source's state and the
     * allocator passed in.
     */
    override fun createPeriod(id: MediaSource.MediaPeriodId, allocator: Allocator, l: Long): MediaPeriod {
        val eventDispatcher = createEventDispatcher(id)
        val drmEventDispatcher = createDrmEventDispatcher(id)
        return CustomHlsMediaPeriod(
            extractorFactory, playlistTracker, dataSourceFactory, mediaTransferListener,
            drmSessionManager, drmEventDispatcher, loadErrorHandlingPolicy, eventDispatcher, allocator,
            compositeSequenceableLoaderFactory, allowChunklessPreparation, metadataType, useSessionKeys, playerId
        )
    }


    /**
     * Only createMediaSource is overridden, so the settings configured on the inherited builder
     * are still used and are forwarded to CustomHlsMediaSource.
     */
    class Factory(hlsDataSourceFactory: HlsDataSourceFactory) : com.google.android.exoplayer2.source.hls.HlsMediaSource.Factory(hlsDataSourceFactory) {

        override fun createMediaSource(mediaItem: MediaItem): HlsMediaSource {
            // A MediaItem without localConfiguration makes checkNotNull throw
            // IllegalStateException, so the !! on the next line cannot fail.
            checkNotNull(mediaItem.localConfiguration)
            val localConfiguration = mediaItem.localConfiguration!!

            // A local copy shadows the factory's parser factory, so the stream key filter applies
            // to this item only, and later items start again from the unwrapped parser factory.
            var playlistParserFactory = playlistParserFactory
            // For example, an item with two stream keys has its playlists parsed through a
            // FilteringHlsPlaylistParserFactory limited to those two keys, while an item with no
            // keys uses the parser factory as configured.
            if (!localConfiguration.streamKeys.isEmpty()) {
                playlistParserFactory = FilteringHlsPlaylistParserFactory(
                    playlistParserFactory,
                    localConfiguration.streamKeys
                )
            }

            // A new playlist tracker is created for every source from the possibly filtered parser
            // factory, and the DRM session manager is looked up per item from the provider.
            return CustomHlsMediaSource(
                mediaItem,
                hlsDataSourceFactory,
                extractorFactory,
                compositeSequenceableLoaderFactory,
                drmSessionManagerProvider[mediaItem],
                loadErrorHandlingPolicy,
                playlistTrackerFactory.createTracker(
                    hlsDataSourceFactory,
                    loadErrorHandlingPolicy,
                    playlistParserFactory
                ),
                elapsedRealTimeOffsetMs,
                allowChunklessPreparation,
                metadataType,
                useSessionKeys
            )
        }
    }
}
