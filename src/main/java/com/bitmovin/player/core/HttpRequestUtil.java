/*
 * Helpers for an HttpURLConnection request: set headers before the connection opens, write a UTF-8
 * body, test the status code and read a response stream into a String.
 */
package com.bitmovin.player.core;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.util.Map;

public final class HttpRequestUtil {
    private static final void applyHeaders(HttpURLConnection httpURLConnection, ContentType contentType, Map<String, String> headers) {
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            httpURLConnection.setRequestProperty(entry.getKey(), entry.getValue());
        }
        // Set after the loop, so it replaces any Content-Type value that the headers map already
        // put on the connection.
        httpURLConnection.setRequestProperty("Content-Type", contentType.getMimeType());
    }

    public static final boolean isSuccessCode(int code) {
        // Accepts exactly the 2xx range: 200 and 299 pass, while 199 and 300 fail.
        return 200 <= code && code < 300;
    }

    /**
     * HttpURLConnection rejects setRequestProperty once connected, so call this before writeBody,
     * whose getOutputStream call opens the connection.
     */
    public static final void sendRequest(HttpURLConnection httpURLConnection, ContentType contentType, Map<String, String> headers) {
        applyHeaders(httpURLConnection, contentType, headers);
    }

    // Writes the body as UTF-8, closing the writer and the connection's output stream like Kotlin's use()
    public static final void writeBody(HttpURLConnection httpURLConnection, String body) throws IOException {
        // The caller must already have enabled output with setDoOutput(true), or getOutputStream
        // throws.
        OutputStream outputStream = httpURLConnection.getOutputStream();
        try {
            BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
            try {
                bufferedWriter.write(body);
                bufferedWriter.flush();
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(bufferedWriter, th);
                }
            }
            // On failure, closeFinally still closes each resource and attaches any close error to
            // the original exception as suppressed, so the write error is the one that propagates.
            kotlin.io.CloseableKt.closeFinally(bufferedWriter, null);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                kotlin.io.CloseableKt.closeFinally(outputStream, th);
            }
        }
        kotlin.io.CloseableKt.closeFinally(outputStream, null);
    }

    /**
     * Reads the whole stream into memory. Closing inputStream is left to the caller.
     */
    public static final String readStream(InputStream inputStream) throws IOException {
        // Decodes with the charset in kotlin.text.Charsets.UTF_8, not the platform default.
        return new String(kotlin.io.ByteStreamsKt.readBytes(inputStream), kotlin.text.Charsets.UTF_8);
    }
}
