// Stand-in for an internal of the player SDK (not in the tree): posts a body over HTTP (the licence and impression
// requests). Any answer the server gives comes back as a MessageError carrying its body; a request that fails on the
// way comes back as an IoError.
package com.bitmovin.player.core

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DefaultHttpPoster : HttpPoster {
    override suspend fun post(
        targetUrl: URL,
        contentType: ContentType,
        headers: Map<String, String>,
        body: String,
        connectionTimeoutMillis: Long,
    ): SourceError = withContext(Dispatchers.IO) {
        try {
            val connection = targetUrl.openConnection() as HttpURLConnection
            try {
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.connectTimeout = connectionTimeoutMillis.toInt()
                connection.readTimeout = connectionTimeoutMillis.toInt()
                HttpRequestUtil.sendRequest(connection, contentType, headers)
                HttpRequestUtil.writeBody(connection, body)
                val stream = if (HttpRequestUtil.isSuccessCode(connection.responseCode)) connection.inputStream else connection.errorStream
                SourceError.MessageError(stream?.use { HttpRequestUtil.readStream(it) }.orEmpty())
            } finally {
                connection.disconnect()
            }
        } catch (e: IOException) {
            SourceError.IoError(e.message, e)
        }
    }
}
