/*
 * Factory for HTTP data sources. Each created source is a new HttpsFallbackDataSource configured
 * with the stored user agent, timeouts and redirect options, plus the transfer listener when one
 * is given. The base factory supplies its default request properties when it calls
 * createDataSourceInternal.
 */
package com.bitmovin.player.network2;

import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

public class HttpDataSourceFactory extends HttpDataSource.BaseFactory {
    private final String userAgent;
    private final TransferListener transferListener;
    private final int connectTimeoutMillis;
    private final int readTimeoutMillis;
    private final boolean allowCrossProtocolRedirects;
    private final boolean followRedirects;

    public HttpDataSourceFactory(String userAgent, TransferListener listener) {
        // Defaults are 8000 ms connect and read timeouts and no cross-protocol redirects.
        // Redirects are left to the base connection rather than the custom redirect loop.
        this(userAgent, listener, 8000, 8000, false, false);
    }

    @Override
    protected HttpsFallbackDataSource createDataSourceInternal(HttpDataSource.RequestProperties defaultRequestProperties) {
        HttpsFallbackDataSource dataSource = new HttpsFallbackDataSource(this.userAgent, this.connectTimeoutMillis, this.readTimeoutMillis, this.allowCrossProtocolRedirects, defaultRequestProperties);
        if (this.transferListener != null) {
            dataSource.addTransferListener(this.transferListener);
        }
        // Applied to every source, so false also explicitly turns off the redirect loop and the
        // redirect cache in RedirectFollowingHttpDataSource.
        dataSource.setFollowRedirects(this.followRedirects);
        return dataSource;
    }

    public HttpDataSourceFactory(String userAgent, TransferListener listener, int connectTimeoutMillis, int readTimeoutMillis, boolean allowCrossProtocolRedirects, boolean followRedirects) {
        this.userAgent = userAgent;
        this.transferListener = listener;
        this.connectTimeoutMillis = connectTimeoutMillis;
        this.readTimeoutMillis = readTimeoutMillis;
        this.allowCrossProtocolRedirects = allowCrossProtocolRedirects;
        this.followRedirects = followRedirects;
    }
}
