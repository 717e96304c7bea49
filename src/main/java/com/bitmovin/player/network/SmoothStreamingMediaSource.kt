/*
 * Extends SsMediaSource in two ways: its periods are SmoothStreamingMediaPeriod instances, and
 * manifest load errors that ExceptionUtil reports as network unreachable get their own Loader
 * action instead of the superclass handling. The nested factory builds these sources from a
 * MediaItem. When no parser has been configured, it uses a TrackArrayParser, wrapped in a
 * FilteringManifestParser if the item carries stream keys. Each created period is added to the
 * inherited mediaPeriods list.
 */
package com.bitmovin.player.network

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.offline.FilteringManifestParser
import com.google.android.exoplayer2.source.CompositeSequenceableLoaderFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsChunkSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.upstream.Allocator
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.Loader
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.ParsingLoadable
import com.bitmovin.player.factory2.ExceptionUtil
import streaming.TrackArray
import streaming.TrackArrayParser
import java.io.IOException

class SmoothStreamingMediaSource(
    mediaItem: MediaItem,
    manifest: TrackArray?,
    manifestDataSourceFactory: DataSource.Factory?,
    manifestParser: ParsingLoadable.Parser<out TrackArray>?,
    chunkSourceFactory: SsChunkSource.Factory,
    compositeSequenceableLoaderFactory: CompositeSequenceableLoaderFactory,
    drmSessionManager: DrmSessionManager,
    loadErrorHandlingPolicy: LoadErrorHandlingPolicy,
    livePresentationDelayMs: Long
) : SsMediaSource(
    mediaItem,
    manifest,
    manifestDataSourceFactory,
    manifestParser,
    chunkSourceFactory,
    compositeSequenceableLoaderFactory,
    drmSessionManager,
    loadErrorHandlingPolicy,
    livePresentationDelayMs
) {
    /**
     * Each call builds a new period from the source's current manifest. mediaPeriods is the
     * superclass's own list, so omitting the add would leave this period untracked by it.
     */
    override fun createPeriod(
        id: MediaSource.MediaPeriodId,
        allocator: Allocator,
        startPositionUs: Long
    ): SmoothStreamingMediaPeriod {
        // The DRM and media event dispatchers are created per period id, so events raised by this
        // period carry its id.
        return SmoothStreamingMediaPeriod(
            manifest,
            chunkSourceFactory,
            mediaTransferListener,
            compositeSequenceableLoaderFactory,
            drmSessionManager,
            createDrmEventDispatcher(id),
            loadErrorHandlingPolicy,
            createEventDispatcher(id),
            manifestLoaderErrorThrower,
            allocator
        ).also { mediaPeriod ->
            mediaPeriods.add(mediaPeriod)
        }
    }

    override fun onLoadError(
        loadable: ParsingLoadable<TrackArray>,
        elapsedRealtimeMs: Long,
        loadDurationMs: Long,
        error: IOException,
        errorCount: Int
    ): Loader.LoadErrorAction {
        // Network-unreachable errors are answered with Loader.e whatever the errorCount, so the
        // fifth such error gets the same action as the first. Every other IOException goes to the
        // superclass with all its original arguments.
        return if (ExceptionUtil.isNetworkUnreachable(error)) {
            Loader.e
        } else {
            super.onLoadError(loadable, elapsedRealtimeMs, loadDurationMs, error, errorCount)
        }
    }

    /**
     * The superclass factory supplies configuration fields such as manifestParser,
     * loadErrorHandlingPolicy and livePresentationDelayMs, which createMediaSource passes into
     * SmoothStreamingMediaSource.
     */
    class SmoothStreamingMediaSourceFactory(
        chunkSourceFactory: SsChunkSource.Factory,
        manifestDataSourceFactory: DataSource.Factory?
    ) : SsMediaSource.Factory(chunkSourceFactory, manifestDataSourceFactory) {
        override fun createMediaSource(mediaItem: MediaItem): SsMediaSource {
            // checkNotNull throws IllegalStateException when the item has no local configuration,
            // so the !! on the next line cannot fail.
            checkNotNull(mediaItem.localConfiguration)
            val streamKeys = mediaItem.localConfiguration!!.streamKeys
            // A parser set on the factory is used as is, so stream keys are never applied to it.
            // Only the default TrackArrayParser gets wrapped, and only when streamKeys is
            // non-empty: two keys give a FilteringManifestParser over TrackArrayParser, while no
            // keys leave the bare parser.
            var parser: ParsingLoadable.Parser<out TrackArray>? = manifestParser
            if (parser == null) {
                parser = TrackArrayParser()
                if (!streamKeys.isEmpty()) {
                    parser = FilteringManifestParser(parser, streamKeys)
                }
            }
            // Passing a null manifest means the source must load it through
            // manifestDataSourceFactory and the chosen parser. The DRM session manager is looked
            // up per media item.
            return SmoothStreamingMediaSource(
                mediaItem,
                manifest = null,
                manifestDataSourceFactory,
                parser,
                chunkSourceFactory,
                compositeSequenceableLoaderFactory,
                drmSessionManagerProvider[mediaItem],
                loadErrorHandlingPolicy,
                livePresentationDelayMs
            )
        }
    }
}
