/*
 * Builds HTTP data sources by taking one from a base factory and wrapping it in a
 * PreprocessingHttpDataSource bound to the request type and the optional network config; the
 * no-argument path uses the type fixed at construction.
 */
package com.bitmovin.player.network2

import com.google.android.exoplayer2.upstream.HttpDataSource
import com.bitmovin.player.api.network.HttpRequestType
import com.bitmovin.player.api.network.NetworkConfig

/*
 * A NetworkTransferDataSourceFactory wrapper that wraps every created HttpDataSource in a
 * PreprocessingHttpDataSource using the given NetworkConfig.
 */
internal class NetworkDataSourceFactory2(
    private val dataSourceType: HttpRequestType,
    private val baseDataSourceFactory: HttpDataSource.Factory,
    private val config: NetworkConfig?,
) : HttpDataSource.Factory, NetworkTransferDataSourceFactory {

    override fun createHttpDataSource(httpRequestType: HttpRequestType): HttpDataSource =
        baseDataSourceFactory.let {
            // A base factory that is itself type-aware receives the request type; any other
            // creates its default source, so the type then reaches only the wrapper.
            when (it) {
                is NetworkTransferDataSourceFactory -> it.createHttpDataSource(httpRequestType)
                else -> it.createDataSource()
            }
        }.let { PreprocessingHttpDataSource(httpRequestType, it, config) }

    override fun createDataSource(): HttpDataSource = createHttpDataSource(dataSourceType)

    override fun setDefaultRequestProperties(requestProperties: Map<String, String>): HttpDataSource.Factory =
        baseDataSourceFactory.setDefaultRequestProperties(requestProperties)
}
