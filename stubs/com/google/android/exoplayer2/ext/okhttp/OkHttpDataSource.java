// Stand-in for ExoPlayer's OkHttp extension (extension-okhttp 2.19.1 is not served): a data source that
// reads an http(s) DataSpec through the given OkHttp Call.Factory, with the user agent and the transfer
// listener that its Factory is given; only the members the player calls.
package com.google.android.exoplayer2.ext.okhttp;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class OkHttpDataSource extends BaseDataSource {

    public static final class Factory implements DataSource.Factory {
        private final Call.Factory callFactory;
        @Nullable private String userAgent;
        @Nullable private TransferListener transferListener;

        public Factory(Call.Factory callFactory) {
            this.callFactory = callFactory;
        }

        public Factory setUserAgent(@Nullable String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        public Factory setTransferListener(@Nullable TransferListener transferListener) {
            this.transferListener = transferListener;
            return this;
        }

        @Override
        public OkHttpDataSource createDataSource() {
            OkHttpDataSource dataSource = new OkHttpDataSource(callFactory, userAgent);
            if (transferListener != null) {
                dataSource.addTransferListener(transferListener);
            }
            return dataSource;
        }
    }

    private final Call.Factory callFactory;
    @Nullable private final String userAgent;
    @Nullable private DataSpec dataSpec;
    @Nullable private Response response;
    @Nullable private InputStream stream;
    private long bytesToRead;
    private boolean opened;

    private OkHttpDataSource(Call.Factory callFactory, @Nullable String userAgent) {
        super(/* isNetwork= */ true);
        this.callFactory = callFactory;
        this.userAgent = userAgent;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        this.dataSpec = dataSpec;
        transferInitializing(dataSpec);
        Request.Builder request = new Request.Builder().url(dataSpec.uri.toString());
        if (userAgent != null) {
            request.header("User-Agent", userAgent);
        }
        // Unlike the OkHttp extension, no Accept-Encoding: identity is added without
        // FLAG_ALLOW_GZIP, so OkHttp may gunzip the body and report length -1.
        for (java.util.Map.Entry<String, String> header : dataSpec.httpRequestHeaders.entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        if (dataSpec.position != 0 || dataSpec.length != C.LENGTH_UNSET) {
            String range = "bytes=" + dataSpec.position + "-"
                    + (dataSpec.length != C.LENGTH_UNSET ? String.valueOf(dataSpec.position + dataSpec.length - 1) : "");
            request.header("Range", range);
        }
        // Picks POST only from a body, ignoring dataSpec.httpMethod; the extension sends the
        // spec's method, with an empty body for a bodiless POST.
        if (dataSpec.httpBody != null) {
            request.post(okhttp3.RequestBody.create(dataSpec.httpBody));
        }
        Response response;
        try {
            response = callFactory.newCall(request.build()).execute();
        } catch (IOException e) {
            throw new HttpDataSource.HttpDataSourceException(e, dataSpec,
                    com.google.android.exoplayer2.PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED,
                    HttpDataSource.HttpDataSourceException.TYPE_OPEN);
        }
        ResponseBody body = response.body();
        // A 416 at the end of the resource throws here; the extension opens it as empty.
        if (!response.isSuccessful() || body == null) {
            byte[] errorBody = body != null ? body.bytes() : new byte[0];
            response.close();
            throw new HttpDataSource.InvalidResponseCodeException(response.code(), response.message(), null,
                    response.headers().toMultimap(), dataSpec, errorBody);
        }
        this.response = response;
        this.stream = body.byteStream();
        long contentLength = body.contentLength();
        // A 200 answer to a ranged request holds the whole resource: skip to the position.
        if (response.code() == 200 && dataSpec.position > 0) {
            // One skip must reach the position; the extension reads and discards in a loop, as
            // skip may stop short.
            long skipped = stream.skip(dataSpec.position);
            if (skipped != dataSpec.position) {
                closeQuietly();
                throw new IOException("could not skip to " + dataSpec.position);
            }
            if (contentLength != -1) contentLength -= dataSpec.position;
        }
        bytesToRead = dataSpec.length != C.LENGTH_UNSET ? dataSpec.length
                : (contentLength != -1 ? contentLength : C.LENGTH_UNSET);
        opened = true;
        transferStarted(dataSpec);
        return bytesToRead;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (length == 0) return 0;
        if (bytesToRead == 0) return C.RESULT_END_OF_INPUT;
        int toRead = bytesToRead == C.LENGTH_UNSET ? length : (int) Math.min(length, bytesToRead);
        // Read errors pass up raw; the extension wraps them in HttpDataSourceException.
        int read = stream == null ? -1 : stream.read(buffer, offset, toRead);
        if (read == -1) return C.RESULT_END_OF_INPUT;
        if (bytesToRead != C.LENGTH_UNSET) bytesToRead -= read;
        bytesTransferred(read);
        return read;
    }

    @Nullable
    @Override
    public Uri getUri() {
        return response == null ? (dataSpec == null ? null : dataSpec.uri) : Uri.parse(response.request().url().toString());
    }

    @Override
    public java.util.Map<String, java.util.List<String>> getResponseHeaders() {
        return response == null ? Collections.emptyMap() : response.headers().toMultimap();
    }

    @Override
    public void close() {
        closeQuietly();
        if (opened) {
            opened = false;
            transferEnded();
        }
    }

    private void closeQuietly() {
        if (response != null) {
            response.close();
            response = null;
        }
        stream = null;
    }
}
