/*
 * Creates data sources for HLS requests, tagging each one with an HttpRequestType derived from its
 * data type when the wrapped factory supports typed requests.
 */
package com.bitmovin.player.hls

import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory
import com.google.android.exoplayer2.upstream.DataSource
import com.bitmovin.player.api.network.HttpRequestType
import com.bitmovin.player.network2.NetworkDataSourceFactory

class TypedDataSourceFactory(private val dataSourceFactory: DataSource.Factory) : HlsDataSourceFactory {

    override fun createDataSource(dataType: Int): DataSource {
        // Any other kind of factory ignores the data type entirely.
        if (dataSourceFactory !is NetworkDataSourceFactory) {
            return dataSourceFactory.createDataSource()
        }

        // Types 0 and 1, and any value not listed, map to Unknown.
        val type = when (dataType) {
            0,
            1 -> HttpRequestType.Unknown
            10001 -> HttpRequestType.MediaVideo
            10002 -> HttpRequestType.MediaAudio
            10003 -> HttpRequestType.MediaSubtitles
            3 -> HttpRequestType.KeyHlsAes
            else -> HttpRequestType.Unknown
        }

        return dataSourceFactory.createDataSourceForRequestType(type)
    }
}
