package com.bitmovin.player.network2

import android.content.Context
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.TransferListener
import com.bitmovin.player.api.network.HttpRequestType

/*
 * A NetworkDataSourceFactory wrapper that creates a new SchemeRoutingDataSource with the supplied
 * base DataSource.
 */
internal class ContextDataSourceFactory(
    context: Context,
    private val transferListener: TransferListener?,
    private val baseDataSourceFactory: DataSource.Factory,
) : NetworkDataSourceFactory {

    /**
     * Only the application context is kept, so created sources never hold a short-lived context
     * such as an Activity.
     */
    private val appContext: Context = context.applicationContext

    /**
     * Builds an HttpDataSourceFactory that reports to the same transfer listener as the routing
     * sources.
     */
    constructor(context: Context, userAgent: String?, transferListener: TransferListener?) : this(
        context,
        transferListener,
        HttpDataSourceFactory(userAgent, transferListener),
    )

    /**
     * Each call builds a new routing source. No request type is forwarded here, unlike
     * createDataSourceForRequestType.
     */
    override fun createDataSource(): SchemeRoutingDataSource =
        SchemeRoutingDataSource(
            appContext,
            transferListener,
            baseDataSourceFactory.createDataSource(),
        )

    // Return a new `SchemeRoutingDataSource` whose underlying `DataSource` is created for the
    // passed `httpRequestType` if the base factory is a `NetworkTransferDataSourceFactory`,
    // and with the base factory's default `DataSource` otherwise.
    override fun createDataSourceForRequestType(httpRequestType: HttpRequestType): DataSource =
        SchemeRoutingDataSource(
            appContext,
            transferListener,
            baseDataSourceFactory.let {
                when (it) {
                    is NetworkTransferDataSourceFactory ->
                        it.createHttpDataSource(httpRequestType)
                    else -> it.createDataSource()
                }
            },
        )
}
