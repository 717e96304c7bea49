package com.bitmovin.player.hls

import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory
import com.google.android.exoplayer2.upstream.DataSource

/**
 * Wraps another factory so that data type 1 is replaced by one fixed type, typically one per
 * track.
 */
internal class RemappingDataSourceFactory(
    private val remappedType: Int,
    private val hlsDataSourceFactory: HlsDataSourceFactory,
) : HlsDataSourceFactory {

    // Data type 1 is replaced by the remapped type, all others are passed on unchanged
    override fun createDataSource(dataType: Int): DataSource = hlsDataSourceFactory.createDataSource(
        if (dataType == 1) {
            remappedType
        } else {
            dataType
        },
    )
}
