/*
 * Mutable holder of the manifest, data and optional variant factories, replaced in place when
 * caching applies.
 */
package com.bitmovin.player.mediasource

import com.google.android.exoplayer2.upstream.DataSource

internal data class DataSourceFactoryHolder(
    var manifestDataSourceFactory: DataSource.Factory,
    var dataDataSourceFactory: DataSource.Factory,
    var variantDataSourceFactory: DataSource.Factory?,
)
