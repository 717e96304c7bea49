/*
 * HTTP source that, when followRedirects is on, follows redirects itself in makeConnection. It
 * also remembers where each requested uri ended up, so later opens of the same uri start at the
 * last known target. With the flag off, every call takes the DefaultHttpDataSource path. The
 * redirect map and the last response code are per-instance state shared by open, makeConnection
 * and getResponseCode.
 */
package com.bitmovin.player.network2;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.NoRouteToHostException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import com.google.android.exoplayer2.util.Util;

public class RedirectFollowingHttpDataSource extends DefaultHttpDataSource {

    /**
     * Status of the last connection made by the redirect loop, so after a redirect chain it holds
     * the final status. It is 0 until a connection has been made.
     */
    private int lastResponseCode;
    /**
     * Keyed by a uri that was requested, with the newest target reached from it as the value.
     */
    private Map<Uri, Uri> redirectedUris;
    private boolean followRedirects = false;

    public RedirectFollowingHttpDataSource(String userAgent, int connectTimeoutMillis, int readTimeoutMillis, boolean allowCrossProtocolRedirects, HttpDataSource.RequestProperties defaultRequestProperties) {
        super(userAgent, connectTimeoutMillis, readTimeoutMillis, allowCrossProtocolRedirects, defaultRequestProperties);
        this.lastResponseCode = 0;
        this.redirectedUris = new HashMap<>();
    }

    private DataSpec applyRedirect(DataSpec dataSpec) {
        Uri redirectedUri = this.getRedirectedUri(dataSpec.uri);
        if (redirectedUri != null) {
            return DataSpecUtil.withUri(dataSpec, redirectedUri);
        }

        return dataSpec;
    }

    public Uri getRedirectedUri(Uri uri) { return this.redirectedUris.get(uri); }

    @Override
    public long open(DataSpec dataSpec) throws HttpDataSource.HttpDataSourceException {
        // For example, if uri A earlier redirected to uri B, this request goes to B directly.
        if (this.followRedirects) {
            dataSpec = applyRedirect(dataSpec);
        }

        return super.open(dataSpec);
    }

    /**
     * Enables handling redirects here and reusing previously resolved redirect targets.
     */
    public void setFollowRedirects(boolean followRedirects) {
        this.followRedirects = followRedirects;
    }

    @Override
    public int getResponseCode() {
        if (!this.followRedirects) {
            return super.getResponseCode();
        }
        // While redirects are followed here, the status from the last hop of the loop is returned
        // instead of the base class value.
        return this.lastResponseCode;
    }

    @Override
    protected HttpURLConnection makeConnection(DataSpec dataSpec) throws IOException {
        if (!this.followRedirects) {
            return makeBaseConnection(dataSpec);
        }

        URL url = new URL(dataSpec.uri.toString());
        byte[] postBody = dataSpec.httpBody;
        long position = dataSpec.position;
        long length = dataSpec.length;
        boolean allowGzip = dataSpec.isFlagSet(1);

        // The counter rises before each connection, so attempts 1 through 21 run and the 22nd
        // throws. That allows at most 20 redirects.
        int redirectCount = 0;
        int requestMethod = dataSpec.httpMethod;
        while (true) {
            redirectCount += 1;
            if (redirectCount > 21) {
                throw new NoRouteToHostException("Too many redirects: " + redirectCount);
            }
            // The original request headers are resent on every hop.
            Map<String, String> requestHeaders = dataSpec.httpRequestHeaders;
            URL previousUrl = url;
            // Passing false for following redirects keeps each 3xx response coming back to this
            // loop.
            HttpURLConnection urlConnection = makeRedirectConnection(url, requestMethod, postBody, position, length, allowGzip, false, requestHeaders);
            int httpResponseCode;
            try {
                httpResponseCode = urlConnection.getResponseCode();
            } catch (IOException e) {
                // The connection is disconnected before rethrowing so it is not left open.
                urlConnection.disconnect();
                throw e;
            }

            this.lastResponseCode = httpResponseCode;
            // Codes 300 to 303 always redirect; 307 and 308 redirect only when no body is pending.
            // Because the body is dropped after any hop, a POST with a body answered by 307 is
            // returned as it is, but a 307 after an earlier 302 is followed.
            if (httpResponseCode == HttpURLConnection.HTTP_MULT_CHOICE
                    || httpResponseCode == HttpURLConnection.HTTP_MOVED_PERM
                    || httpResponseCode == HttpURLConnection.HTTP_MOVED_TEMP
                    || httpResponseCode == HttpURLConnection.HTTP_SEE_OTHER
                    || (postBody == null && (httpResponseCode == 307 || httpResponseCode == 308))) {
                // A POST redirected by 300 to 303 continues as a GET; any other method keeps its
                // type.
                if (requestMethod == DataSpec.HTTP_METHOD_POST && httpResponseCode != 307 && httpResponseCode != 308) {
                    requestMethod = DataSpec.HTTP_METHOD_GET;
                }
                postBody = null;

                // The Location header is read before disconnecting, since it comes from this
                // connection.
                String location = urlConnection.getHeaderField("Location");
                urlConnection.disconnect();
                url = resolveRedirectUrl(previousUrl, location, this.allowCrossProtocolRedirects);
                // Each hop is recorded. For a chain from A to B to C, A ends up mapped to C when
                // the lookup in recordRedirect matches the entry whose target is B.
                recordRedirect(Uri.parse(previousUrl.toString()), Uri.parse(url.toString()));
            } else {
                return urlConnection;
            }
        }
    }

    /**
     * Looks for an entry whose target matches the newly requested uri by y0_2.c and moves that
     * entry's target forward. Otherwise, a new entry is added only if the uri is not already a
     * key, so an existing key's mapping is never overwritten on that path.
     */
    private void recordRedirect(Uri requestedUri, Uri redirectedUri) {
        // Store the new redirect target in place of any existing one
        for (Map.Entry<Uri, Uri> entry : this.redirectedUris.entrySet()) {
            if (y0_2.c(entry.getValue(), requestedUri)) {
                // Store the new redirected URI, instead of adding another entry, to preserve
                // the original request URI for calling code.
                entry.setValue(redirectedUri);
                return;
            }
        }

        // The request URI was never stored previously, so add it
        if (!this.redirectedUris.containsKey(requestedUri)) {
            this.redirectedUris.put(requestedUri, redirectedUri);
        }
    }

    /**
     * Hook to configure the base HTTP connection and create a HttpURLConnection object.
     */
    protected HttpURLConnection makeBaseConnection(DataSpec dataSpec) throws IOException {
        return super.makeConnection(dataSpec);
    }

    /**
     * Hook to configure the HTTP redirect connection and create a HttpURLConnection object.
     */
    protected HttpURLConnection makeRedirectConnection(URL url, int httpMethod, byte[] httpBody, long position, long length, boolean allowGzip, boolean followRedirects, Map<String, String> requestParameters) throws IOException {
        return super.makeConnection(url, httpMethod, httpBody, position, length, allowGzip, followRedirects, requestParameters);
    }

    /**
     * A relative location resolves against the previous url; for example, "/b" on a request for
     * path "/a" gives the same host with path "/b". Only http and https are accepted, and a change
     * of scheme needs allowCrossProtocolRedirects. Each of these failures is a ProtocolException.
     */
    private static URL resolveRedirectUrl(URL originalUrl, String location, boolean allowCrossProtocolRedirects) throws IOException {
        if (location == null) {
            throw new ProtocolException("Null location redirect");
        } else {
            URL url = new URL(originalUrl, location);
            String protocol = url.getProtocol();
            if (!"https".equals(protocol) && !"http".equals(protocol)) {
                throw new ProtocolException("Unsupported protocol redirect: " + protocol);
            } else if (!allowCrossProtocolRedirects && !protocol.equals(originalUrl.getProtocol())) {
                throw new ProtocolException("Disallowed cross-protocol redirect (" + originalUrl.getProtocol() + " to " + protocol + ")");
            } else {
                return url;
            }
        }
    }
}
