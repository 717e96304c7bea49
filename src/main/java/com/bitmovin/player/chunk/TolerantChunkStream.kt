/*
 * Extends the library's chunk sample stream so that a chunk load failing because the network is
 * unreachable ends loading at once, while every other load error keeps the base class's handling.
 * The constructor forwards all its arguments unchanged to the superclass, so onLoadError is the
 * only behaviour that differs.
 */
package com.bitmovin.player.chunk

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.source.SequenceableLoader
import com.google.android.exoplayer2.source.chunk.Chunk
import com.google.android.exoplayer2.source.chunk.ChunkSampleStream
import com.google.android.exoplayer2.source.chunk.ChunkSource
import com.google.android.exoplayer2.upstream.Allocator
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.Loader
import com.bitmovin.player.factory2.ThrowableUtils
import java.io.IOException

/**
 * The type parameter T ties the chunk source to the callback's stream type, matching the
 * superclass signature.
 */
class TolerantChunkStream<T : ChunkSource>(
    primaryTrackType: Int,
    embeddedTrackTypes: IntArray,
    embeddedTrackFormats: Array<Format>,
    chunkSource: T,
    callback: SequenceableLoader.Callback<ChunkSampleStream<T>>,
    allocator: Allocator,
    positionUs: Long,
    drmSessionManager: DrmSessionManager,
    drmEventDispatcher: DrmSessionEventListener.EventDispatcher,
    loadErrorHandlingPolicy: LoadErrorHandlingPolicy,
    mediaSourceEventDispatcher: MediaSourceEventListener.EventDispatcher,
) : ChunkSampleStream<T>(
    primaryTrackType,
    embeddedTrackTypes,
    embeddedTrackFormats,
    chunkSource,
    callback,
    allocator,
    positionUs,
    drmSessionManager,
    drmEventDispatcher,
    loadErrorHandlingPolicy,
    mediaSourceEventDispatcher
) {
    override fun onLoadError(
        loadable: Chunk,
        elapsedRealtimeMs: Long,
        loadDurationMs: Long,
        error: IOException,
        errorCount: Int,
    ): Loader.LoadErrorAction {
        // ThrowableUtils decides from the IOException alone, and loadable, timings and errorCount
        // are ignored on this path, so even the first such failure is not retried.
        return if (ThrowableUtils.isNetworkUnreachable(error))
            Loader.DONT_RETRY_FATAL
        else
            super.onLoadError(loadable, elapsedRealtimeMs, loadDurationMs, error, errorCount)
    }
}
