/*
 * Extends the HTTP data source factory contract with one extra method that builds an
 * HttpDataSource for a given HttpRequestType.
 */
package com.bitmovin.player.network2;

import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.bitmovin.player.api.network.HttpRequestType;

import java.util.Map;

public interface NetworkTransferDataSourceFactory extends HttpDataSource.Factory {
    /**
     * Takes the request type as input, unlike the no-argument createDataSource below.
     */
    HttpDataSource createHttpDataSource(HttpRequestType requestType);

    @Override
    HttpDataSource createDataSource();

    @Override
    HttpDataSource.Factory setDefaultRequestProperties(Map<String, String> defaultRequestProperties);
}
