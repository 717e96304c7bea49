/*
 * Wraps an HttpDataSource and records one HttpRequestMetrics per request: open starts a fresh
 * record, read adds the bytes, and close stamps the end time and hands the record to the listener.
 * All other calls are forwarded to the upstream untouched. An exception in open, read or close
 * marks the record unsuccessful before it is rethrown. Calls must follow the open, read, close
 * order so that a record exists when read and close use it.
 */
package com.bitmovin.player.network2;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.bitmovin.player.api.network.HttpRequestType;

import java.util.List;
import java.util.Map;

/**
 * DataSource wrapper to record metrics about an HTTP request.
 */
public class MetricsDataSource implements HttpDataSource {
    public interface MetricsListener {
        void onRequestCompleted(MetricsDataSource source, HttpRequestMetrics metrics);
    }

    private static final org.slf4j.Logger LOG = org.slf4j.LoggerFactory.getLogger(MetricsDataSource.class);

    private final HttpDataSource upstream;
    private final HttpRequestType requestType;
    private MetricsDataSource.MetricsListener listener;

    /**
     * Replaced on every open and reported from close, so it holds only the most recent request.
     */
    private HttpRequestMetrics metrics;

    public MetricsDataSource(HttpRequestType requestType, HttpDataSource upstream, MetricsListener listener) {
        this.requestType = requestType;
        this.upstream = upstream;
        this.listener = listener;
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        this.upstream.addTransferListener(transferListener);
    }

    @Override
    public void clearAllRequestProperties() {
        this.upstream.clearAllRequestProperties();
    }

    @Override
    public void clearRequestProperty(String name) {
        this.upstream.clearRequestProperty(name);
    }

    @Override
    public void close() throws HttpDataSource.HttpDataSourceException {
        try {
            this.upstream.close();
        } catch (Exception e) {
            this.metrics.setSuccessful(false);
            throw e;
        } finally {
            // Runs even if the upstream close fails, so the listener also hears about failed
            // requests. The end time is taken after close returns or throws.
            this.metrics.setEndTimeMs(System.currentTimeMillis());
            if (listener != null) {
                this.listener.onRequestCompleted(this, this.metrics);
            }
        }
    }

    @Override
    public int getResponseCode() {
        return this.upstream.getResponseCode();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return this.upstream.getResponseHeaders();
    }

    @Override
    public Uri getUri() {
        return this.upstream.getUri();
    }

    @Override
    public long open(DataSpec dataSpec) throws HttpDataSource.HttpDataSourceException {
        // The start time is taken before the upstream opens, so the duration covers connecting,
        // any redirects and reading until close.
        this.metrics = new HttpRequestMetrics(
                this.requestType,
                dataSpec.uri.toString(),
                System.currentTimeMillis());

        try {
            long contentLength = this.upstream.open(dataSpec);
            this.metrics.setContentType(getContentType(this.upstream.getResponseHeaders()));
            // The upstream's uri after open is the one the request ended at, after redirects.
            Uri location = this.upstream.getUri();
            this.metrics.setLastRedirectLocation(location == null ? null : location.toString());
            // A negative upstream code, which means no code is known, is stored as 0, the same as
            // the unset default.
            int responseCode = Math.max(0, this.upstream.getResponseCode());
            this.metrics.setResponseCode(responseCode);

            return contentLength;
        } catch (HttpDataSource.InvalidResponseCodeException exception) {
            metrics.setSuccessful(false);
            metrics.setResponseCode(exception.responseCode);
            throw exception;
        } catch (Exception e) {
            metrics.setSuccessful(false);
            throw e;
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws HttpDataSource.HttpDataSourceException {
        try {
            int bytesRead = this.upstream.read(buffer, offset, readLength);
            // End of input comes back as a negative count; it is counted as 0 bytes while the
            // original value is still returned.
            this.metrics.addBytesTransferred(Math.max(bytesRead, 0));

            return bytesRead;
        } catch (Exception e) {
            this.metrics.setSuccessful(false);
            throw e;
        }
    }

    @Override
    public void setRequestProperty(String name, String value) {
        this.upstream.setRequestProperty(name, value);
    }

    /**
     * Header names are matched ignoring case, and only the first value is used; for example,
     * "content-type" with ["video/mp4"] yields "video/mp4". A null key just fails the match. Null
     * headers, or no matching entry, give null.
     */
    private static String getContentType(Map<String, List<String>> headers) {
        if (headers == null) {
            return null;
        }
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            List<String> values = entry.getValue();
            if ("Content-Type".equalsIgnoreCase(entry.getKey()) && values != null && !values.isEmpty()) {
                return values.get(0);
            }
        }
        return null;
    }
}
