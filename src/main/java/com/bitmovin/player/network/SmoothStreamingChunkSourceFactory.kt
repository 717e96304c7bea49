/*
 * Builds the per-track chunk source for Smooth Streaming playback, choosing how its data source is
 * made from the kind of factory it was given. A NetworkDataSourceFactory gets a request type
 * derived from the manifest and track index, while any other factory just creates a plain data
 * source. The optional transfer listener is attached before the DefaultSsChunkSource is
 * constructed.
 */
package com.bitmovin.player.network

import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource
import com.google.android.exoplayer2.source.smoothstreaming.SsChunkSource
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.LoaderErrorThrower
import com.google.android.exoplayer2.upstream.TransferListener
import com.bitmovin.player.network2.NetworkDataSourceFactory
import streaming.TrackArray

class SmoothStreamingChunkSourceFactory(private val dataSourceFactory: DataSource.Factory) : SsChunkSource.Factory {
    override fun createChunkSource(
        manifestLoaderErrorThrower: LoaderErrorThrower,
        manifest: TrackArray,
        trackIndex: Int,
        trackSelection: ExoTrackSelection,
        transferListener: TransferListener?
    ): SsChunkSource {
        val dataSource = when (dataSourceFactory) {
            is NetworkDataSourceFactory -> {
                // RequestTypeMapper receives both the whole manifest and the track index, so
                // tracks of one manifest can get different request types.
                val requestType = RequestTypeMapper.requestTypeOf(manifest, trackIndex)
                dataSourceFactory.createDataSourceForRequestType(requestType)
            }
            else -> dataSourceFactory.createDataSource()
        }
        // The listener is attached before the chunk source exists, so every load made through it
        // is observed; a null listener leaves the data source unobserved.
        transferListener?.let(dataSource::addTransferListener)

        return DefaultSsChunkSource(manifestLoaderErrorThrower, manifest, trackIndex, trackSelection, dataSource)
    }
}
