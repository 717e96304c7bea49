/*
 * Sits in front of an HttpDataSource and lets the NetworkConfig callbacks rewrite each request and
 * see its response. open builds an HttpRequest from the DataSpec and the locally mirrored headers,
 * waits for the request callback, applies the returned url, method, body and headers, and then
 * opens the upstream. When a response callback applies, reads are served by a
 * PreprocessHttpResponseLoader built around the upstream, and close shuts that loader down before
 * the upstream. Header changes always go to both the local copy and the upstream.
 */
package com.bitmovin.player.network2;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.bitmovin.player.api.drm.DrmData;
import com.bitmovin.player.api.drm.DrmRequest;
import com.bitmovin.player.api.network.HttpRequest;
import com.bitmovin.player.api.network.HttpRequestType;
import com.bitmovin.player.api.network.NetworkConfig;
import com.bitmovin.player.util.ScopeProviderImpl;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Custom DataSource that preprocesses a request and opens the upstream with the request that has been
 * returned from the preprocessHttpRequest callback. Responses can be passed through the
 * preprocessHttpResponse callback.
 */
public class PreprocessingHttpDataSource implements HttpDataSource {
    private static final org.slf4j.Logger LOG = org.slf4j.LoggerFactory.getLogger(PreprocessingHttpDataSource.class);

    private final HttpRequestType requestType;

    private final HttpDataSource upstream;
    /**
     * May be null; then no callback runs and the source acts as a pass-through.
     */
    private final NetworkConfig networkConfig;

    /* Optional DRM init data, sent as PSSH box with the request */
    private byte[] drmInitData;

    /* Used to keep track of current request properties */
    private final HttpDataSource.RequestProperties requestProperties;

    /**
     * The request last built or returned by the request callback. It is reused for the response
     * callback, so that callback sees the request as it was actually sent.
     */
    private HttpRequest httpRequest;

    /**
     * Non-null only while the response callback handles the current request; read chooses its
     * source based on this field.
     */
    private PreprocessHttpResponseLoader activeResponseProcessor;

    public PreprocessingHttpDataSource(HttpRequestType requestType, HttpDataSource upstream, NetworkConfig networkConfig) {
        this.requestType = requestType;
        this.upstream = upstream;
        this.networkConfig = networkConfig;
        // Local mirror of the headers. The HttpDataSource interface offers no getter for the
        // upstream's headers, yet buildHttpRequest must include them.
        requestProperties = new HttpDataSource.RequestProperties();
    }

    /**
     * The headers are taken as a snapshot, so later header changes don't alter a request already
     * built. When DRM init data is set, the request is a DrmRequest carrying that data as a PSSH
     * box.
     */
    private HttpRequest buildHttpRequest(DataSpec dataSpec) {
        String url = dataSpec.uri.toString();
        Map<String, String> headers = requestProperties.getSnapshot();
        byte[] body = dataSpec.httpBody;
        String method = HttpMethods.toMethodName(dataSpec.httpMethod);

        if (drmInitData != null) {
            return new DrmRequest(new DrmData(drmInitData, DrmData.Type.PsshBox), url, headers, body, method);
        }

        return new HttpRequest(url, headers, body, method);
    }

    @Override
    public void clearAllRequestProperties() {
        // The local copy is changed under its own lock, then the same change is sent to the
        // upstream so both copies stay alike.
        synchronized (this.requestProperties) {
            this.requestProperties.clear();
        }
        this.upstream.clearAllRequestProperties();
    }

    @Override
    public void clearRequestProperty(String name) {
        com.google.android.exoplayer2.util.Assertions.checkNotNull(name);
        synchronized (this.requestProperties) {
            this.requestProperties.remove(name);
        }
        this.upstream.clearRequestProperty(name);
    }

    @Override
    public void close() throws HttpDataSource.HttpDataSourceException {
        // The loader is closed first because it was built around the upstream. The upstream is
        // closed even when no loader is active.
        if (this.activeResponseProcessor != null) {
            this.activeResponseProcessor.close();
        }
        this.upstream.close();
    }

    /**
     * Runs the preprocessHttpRequest callback, if one is configured, waits for its result and opens the
     * upstream with the resulting request.
     */
    @Override
    public long open(DataSpec dataSpec) throws HttpDataSource.HttpDataSourceException {
        Future<HttpRequest> preprocessedRequestFuture = null;

        // If a preprocessing callback is configured, we run the network request interceptor from here
        if (this.networkConfig != null && this.networkConfig.getPreprocessHttpRequestCallback() != null) {
            this.httpRequest = buildHttpRequest(dataSpec);
            preprocessedRequestFuture = this.networkConfig.getPreprocessHttpRequestCallback()
                    .preprocessHttpRequest(this.requestType, this.httpRequest);
        }

        // Overwrite values from dataSpec with parsed values from preprocessedHttpRequest
        if (preprocessedRequestFuture != null) {
            try {
                // Blocks the calling thread until the callback finishes. The result replaces the
                // url, method, body and headers but keeps the positions, length, key and flags.
                this.httpRequest = preprocessedRequestFuture.get();
                dataSpec = toDataSpec(dataSpec, this.httpRequest);
            } catch (InterruptedException | ExecutionException e) {
                if (e instanceof InterruptedException) {
                    Thread.currentThread().interrupt();
                }
                LOG.error("Could not retrieve preprocessed HTTP request from PreprocessHttpRequestCallback: " + getUri());
            }
        }

        // Opened with the possibly rewritten DataSpec; the upstream already carries any headers
        // set by toDataSpec.
        long contentLength = this.upstream.open(dataSpec);

        // Responses of progressive media requests are not preprocessed
        if (this.requestType != HttpRequestType.MediaProgressive && this.networkConfig != null && this.networkConfig.getPreprocessHttpResponseCallback() != null) {
            HttpRequest request = this.httpRequest;
            // The request callback did not run, so a request is built here from the DataSpec that
            // was actually opened.
            if (request == null) {
                request = buildHttpRequest(dataSpec);
            }
            this.activeResponseProcessor = new PreprocessHttpResponseLoader(
                    request,
                    this.networkConfig.getPreprocessHttpResponseCallback(),
                    this.requestType,
                    this.upstream,
                    new ScopeProviderImpl(),
                    contentLength
            );

            // The caller gets the length the loader reports rather than the upstream content
            // length, because later reads are served by the loader.
            return this.activeResponseProcessor.getAvailableBytes();
        }

        // Cleared so that a loader from an earlier request is never read from after this open.
        this.activeResponseProcessor = null;

        return contentLength;
    }

    /**
     * Reads from the response processor if one is active, otherwise from the upstream.
     */
    @Override
    public int read(byte[] buffer, int offset, int readLength) throws HttpDataSource.HttpDataSourceException {
        if (this.activeResponseProcessor != null) {
            return this.activeResponseProcessor.read(buffer, offset, readLength);
        } else {
            return this.upstream.read(buffer, offset, readLength);
        }
    }

    @Override
    public void setRequestProperty(String name, String value) {
        // A null name or value fails here before either header copy changes; this also applies to
        // headers returned by the request callback.
        com.google.android.exoplayer2.util.Assertions.checkNotNull(name);
        com.google.android.exoplayer2.util.Assertions.checkNotNull(value);
        synchronized (this.requestProperties) {
            this.requestProperties.set(name, value);
        }
        this.upstream.setRequestProperty(name, value);
    }

    /**
     * Existing headers on both this source and the upstream are wiped first, so a header the
     * callback removed is not sent. An unknown method name becomes GET, and null headers leave the
     * request with no headers.
     */
    private DataSpec toDataSpec(DataSpec dataSpec, HttpRequest request) {
        Uri uri = Uri.parse(request.getUrl());
        int method = HttpMethods.toMethodType(request.getMethod());

        DataSpec newDataSpec = new DataSpec(
                uri,
                method,
                request.getBody(),
                dataSpec.absoluteStreamPosition,
                dataSpec.position,
                dataSpec.length,
                dataSpec.key,
                dataSpec.flags);

        this.clearAllRequestProperties();
        if (request.getHeaders() != null) {
            for (Map.Entry<String, String> entry : request.getHeaders().entrySet()) {
                this.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }

        return newDataSpec;
    }

    /**
     * Applies to every later open; a null value switches back to plain HttpRequest objects.
     */
    public void setDrmInitData(byte[] drmInitData) {
        this.drmInitData = drmInitData;
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        this.upstream.addTransferListener(transferListener);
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
}
