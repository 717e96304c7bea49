package com.bitmovin.player.network2;

import com.google.android.exoplayer2.upstream.DataSource;
import com.bitmovin.player.api.network.HttpRequestType;

/**
 * DataSource.Factory that can also create DataSources for a specific type of network request.
 */
public interface NetworkDataSourceFactory extends DataSource.Factory {
    @Override
    DataSource createDataSource();

    DataSource createDataSourceForRequestType(HttpRequestType requestType);
}
