package com.bitmovin.player.mediasource

import com.google.android.exoplayer2.upstream.DataSource

/**
 * The fields are mutable so applyDataSourceFactories can replace each factory in place. The
 * variant factory is non-null only for HLS.
 */
internal data class DataSourceFactoryHolder(
    var manifestDataSourceFactory: m_2.a_2,
    var dataDataSourceFactory: m_2.a_2,
    var variantDataSourceFactory: m_2.a_2?,
)
