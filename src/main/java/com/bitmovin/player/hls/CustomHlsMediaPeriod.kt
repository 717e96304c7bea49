/*
 * Builds HLS media periods whose sample stream wrappers load chunks through a data source factory
 * that relabels one request type according to the track type, and whose wrappers are
 * HlsLoadErrorPolicy instances. The constructor passes every argument unchanged to HlsMediaPeriod;
 * only the construction of the sample stream wrapper is overridden.
 */
package com.bitmovin.player.hls

import android.net.Uri
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.analytics.PlayerId
import com.google.android.exoplayer2.drm.DrmInitData
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.source.CompositeSequenceableLoaderFactory
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.source.hls.HlsChunkSource
import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory
import com.google.android.exoplayer2.source.hls.HlsExtractorFactory
import com.google.android.exoplayer2.source.hls.HlsMediaPeriod
import com.google.android.exoplayer2.source.hls.HlsSampleStreamWrapper
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker
import com.google.android.exoplayer2.upstream.Allocator
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.TransferListener

internal class CustomHlsMediaPeriod(
    extractorFactory: HlsExtractorFactory,
    playlistTracker: HlsPlaylistTracker,
    dataSourceFactory: HlsDataSourceFactory,
    mediaTransferListener: TransferListener?,
    drmSessionManager: DrmSessionManager,
    drmEventDispatcher: DrmSessionEventListener.EventDispatcher,
    loadErrorHandlingPolicy: LoadErrorHandlingPolicy,
    eventDispatcher: MediaSourceEventListener.EventDispatcher,
    allocator: Allocator,
    compositeSequenceableLoaderFactory: CompositeSequenceableLoaderFactory,
    allowChunklessPreparation: Boolean,
    metadataType: Int,
    useSessionKeys: Boolean,
    playerId: PlayerId,
) : HlsMediaPeriod(
    extractorFactory,
    playlistTracker,
    dataSourceFactory,
    mediaTransferListener,
    drmSessionManager,
    drmEventDispatcher,
    loadErrorHandlingPolicy,
    eventDispatcher,
    allocator,
    compositeSequenceableLoaderFactory,
    allowChunklessPreparation,
    metadataType,
    useSessionKeys,
    playerId,
) {

    /**
     * Builds the wrapper for one group of playlists of a single track type. trackType drives both
     * the request relabelling and the wrapper, and positionUs is passed to the wrapper unchanged.
     */
    override fun buildSampleStreamWrapper(
        uid: String,
        trackType: Int,
        playlistUrls: Array<out Uri>,
        playlistFormats: Array<out Format>,
        muxedAudioFormat: Format?,
        muxedCaptionFormats: List<Format>?,
        overridingDrmInitData: Map<String, DrmInitData>,
        positionUs: Long,
    ): HlsSampleStreamWrapper {
        // The data source factory is wrapped so that requests of data type 1 from this chunk
        // source are issued as ErrorCodeMapper.toErrorCode(trackType), while every other data type
        // reaches dataSourceFactory unchanged. Each chunk source built here receives the period's
        // timestampAdjusterProvider, so all wrappers of this period share that one provider.
        val chunkSource: HlsChunkSource = HlsChunkSource(
            extractorFactory, playlistTracker, playlistUrls, playlistFormats,
            RemappingDataSourceFactory(ErrorCodeMapper.toErrorCode(trackType), dataSourceFactory),
            mediaTransferListener, timestampAdjusterProvider, muxedCaptionFormats, playerId,
        )

        // The returned wrapper is an HlsLoadErrorPolicy built on the chunk source above. This
        // period is passed in, along with the period's DRM session manager, DRM and media event
        // dispatchers and load error policy.
        return HlsLoadErrorPolicy(
            uid, trackType, this, chunkSource, overridingDrmInitData, allocator, positionUs, muxedAudioFormat,
            drmSessionManager, drmEventDispatcher, loadErrorHandlingPolicy, eventDispatcher, metadataType,
        )
    }
}
