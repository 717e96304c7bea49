package com.bitmovin.player.network2

import com.google.android.exoplayer2.upstream.HttpDataSource
import com.bitmovin.player.api.network.HttpRequestType

/*
 * A NetworkTransferDataSourceFactory wrapper that wraps every created HttpDataSource in a
 * MetricsDataSource reporting to the given listener.
 */
internal class ProcessingDataSourceFactory(
    private val dataSourceType: HttpRequestType,
    private val baseDataSourceFactory: HttpDataSource.Factory,
    private val config: MetricsDataSource.MetricsListener?,
) : HttpDataSource.Factory, NetworkTransferDataSourceFactory {

    /**
     * Uses the request type fixed at construction.
     */
    override fun createDataSource(): HttpDataSource = createHttpDataSource(dataSourceType)

    /**
     * Defaults go to the base factory, and this factory is returned.
     */
    override fun setDefaultRequestProperties(requestProperties: Map<String, String>): HttpDataSource.Factory =
        apply { baseDataSourceFactory.setDefaultRequestProperties(requestProperties) }

    override fun createHttpDataSource(httpRequestType: HttpRequestType): HttpDataSource =
        baseDataSourceFactory.let {
            // The request type is passed down only when the base factory accepts it. Otherwise the
            // default source is still wrapped with this type.
            when (it) {
                is NetworkTransferDataSourceFactory -> it.createHttpDataSource(httpRequestType)
                else -> it.createDataSource()
            }
        }.let { MetricsDataSource(httpRequestType, it, config) }
}
