/*
 * Extends SsMediaPeriod so that each selected track is read through a TolerantChunkStream rather
 * than the default sample stream. The constructor forwards every argument unchanged to the
 * superclass, and buildSampleStream then reads the inherited fields it needs, such as manifest,
 * chunkSourceFactory, trackGroups, allocator and the dispatchers. For each selection, one track
 * index drives two things: which manifest element supplies the stream's type, and which chunk
 * source the factory creates.
 */
package com.bitmovin.player.network

import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.source.CompositeSequenceableLoaderFactory
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.source.chunk.ChunkSampleStream
import com.google.android.exoplayer2.source.smoothstreaming.SsChunkSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaPeriod
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.upstream.Allocator
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.LoaderErrorThrower
import com.google.android.exoplayer2.upstream.TransferListener
import com.bitmovin.player.chunk.TolerantChunkStream
import streaming.TrackArray

class SmoothStreamingMediaPeriod(
    manifest: TrackArray,
    chunkSourceFactory: SsChunkSource.Factory,
    transferListener: TransferListener?,
    compositeSequenceableLoaderFactory: CompositeSequenceableLoaderFactory,
    drmSessionManager: DrmSessionManager,
    drmEventDispatcher: DrmSessionEventListener.EventDispatcher,
    loadErrorHandlingPolicy: LoadErrorHandlingPolicy,
    mediaSourceEventDispatcher: MediaSourceEventListener.EventDispatcher,
    manifestLoaderErrorThrower: LoaderErrorThrower,
    allocator: Allocator
) : SsMediaPeriod(
    manifest,
    chunkSourceFactory,
    transferListener,
    compositeSequenceableLoaderFactory,
    drmSessionManager,
    drmEventDispatcher,
    loadErrorHandlingPolicy,
    mediaSourceEventDispatcher,
    manifestLoaderErrorThrower,
    allocator
) {
    /**
     * Builds a new chunk source and stream on every call, so selecting a track again yields a
     * fresh data source from the factory rather than reusing an old one.
     */
    override fun buildSampleStream(selection: ExoTrackSelection, positionUs: Long): ChunkSampleStream<SsChunkSource> {
        // The same index is used for the chunk source and for manifest.elements below, so
        // trackGroups must list tracks in the manifest's element order; e.g. the third group
        // (index 2) reads element 2.
        val trackIndex = trackGroups.indexOf(selection.trackGroup)
        val chunkSource = chunkSourceFactory.createChunkSource(
            manifestLoaderErrorThrower,
            manifest,
            trackIndex,
            selection,
            transferListener
        )
        // The track type comes from the manifest element at the selected index, positionUs becomes
        // the stream's starting position, and the period passes itself in as this.
        return TolerantChunkStream(
            manifest.elements[trackIndex].type,
            null,
            null,
            chunkSource,
            this,
            allocator,
            positionUs,
            drmSessionManager,
            drmEventDispatcher,
            loadErrorHandlingPolicy,
            mediaSourceEventDispatcher
        )
    }
}
