/*
 * Adds one behaviour to the redirect-following source: protocol-relative uris get a scheme before
 * opening, https first and then http if that attempt throws. All other uris open unchanged.
 */
package com.bitmovin.player.network2;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.io.IOException;

class HttpsFallbackDataSource extends RedirectFollowingHttpDataSource {
    private static final org.slf4j.Logger LOG = org.slf4j.LoggerFactory.getLogger(HttpsFallbackDataSource.class);

    // Protocol-relative URIs are tried over https first and fall back to http.
    @Override
    public long open(DataSpec dataSpec) throws HttpDataSource.HttpDataSourceException {
        if (dataSpec.uri.toString().startsWith("//")) {
            DataSpec httpsDataSpec = DataSpecUtil.withUri(dataSpec, Uri.parse("https:" + dataSpec.uri.toString()));
            try {
                return super.open(httpsDataSpec);
            } catch (IOException e) {
                LOG.debug("open: can not open source over https, falling back to http.");
                // A failure of this second attempt propagates to the caller. The https error is
                // only logged at debug level and is not rethrown.
                return super.open(DataSpecUtil.withUri(dataSpec, Uri.parse("http:" + dataSpec.uri.toString())));
            }
        }
        return super.open(dataSpec);
    }

    public HttpsFallbackDataSource(String userAgent, int connectTimeoutMillis, int readTimeoutMillis, boolean allowCrossProtocolRedirects, HttpDataSource.RequestProperties defaultRequestProperties) {
        super(userAgent, connectTimeoutMillis, readTimeoutMillis, allowCrossProtocolRedirects, defaultRequestProperties);
    }
}
