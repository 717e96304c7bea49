/*
 * Reads a whole HTTP response from a base data source, passes it through a preprocessing callback,
 * and serves the resulting body from memory. getAvailableBytes does the loading: it blocks on a
 * coroutine that reads the bytes on the main-scope dispatcher, builds an HttpResponse from the
 * source's uri, status code and flattened headers, and swaps in the callback's result when there
 * is one. The body then backs the stream that read and close use, so read returns -1 until
 * getAvailableBytes has run.
 */
package com.bitmovin.player.network2

import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.bitmovin.player.api.network.HttpRequest
import com.bitmovin.player.api.network.HttpRequestType
import com.bitmovin.player.api.network.HttpResponse
import com.bitmovin.player.api.network.PreprocessHttpResponseCallback
import com.bitmovin.player.util.ScopeProvider
import java.io.ByteArrayInputStream
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

internal class PreprocessHttpResponseLoader(
    private val httpRequest: HttpRequest,
    private val preprocessHttpResponseCallback: PreprocessHttpResponseCallback,
    private val dataSourceType: HttpRequestType,
    private val baseDataSource: HttpDataSource,
    private val scopeProvider: ScopeProvider,
    overallBytesToRead: Long,
) {

    private var inputStream: ByteArrayInputStream? = null

    /**
     * Lengths outside Int range throw IllegalStateException at construction; -1 passes through and
     * readAllData takes it as an unknown length.
     */
    private val overallBytesToRead = overallBytesToRead.toIntOrElse {
        error("overallBytesToRead must be <= ${Int.MAX_VALUE}")
    }

    fun read(buffer: ByteArray, offset: Int, readLength: Int): Int =
        when (val currentInputStream = inputStream) {
            null -> -1
            else -> currentInputStream.read(buffer, offset, readLength)
        }

    fun close() {
        inputStream?.close()
    }

    /**
     * Each call reads the base source again and replaces the stored stream.
     */
    fun getAvailableBytes(): Int = createInputStream().available()

    private fun createInputStream() = runBlocking {
        readAllData(baseDataSource)
            .let { buildResponse(it) }
            .let { processResponse(it) }
            .let { it.body }
            .let { ByteArrayInputStream(it).also { stream -> inputStream = stream } }
    }

    private fun buildResponse(bytes: ByteArray) =
        HttpResponse(
            httpRequest,
            baseDataSource.uri.let {
                checkNotNull(it) { "Uri in DataSource must not be null" }
            }.toString(),
            baseDataSource.responseCode,
            baseDataSource.responseHeaders.flattenHeaders(),
            bytes,
        )

    /**
     * A null callback result keeps the original response; get() waits for a non-null future's
     * value.
     */
    private fun processResponse(httpResponse: HttpResponse): HttpResponse =
        preprocessHttpResponseCallback.preprocessHttpResponse(dataSourceType, httpResponse)?.get() ?: httpResponse

    private suspend fun readAllData(dataSource: DataSource) = withContext(scopeProvider.dispatchers.mainScope) {
        when (overallBytesToRead) {
            // -1 marks an unknown length
            -1 -> dataSource.readAll()
            else -> dataSource.readBytes(overallBytesToRead)
        }
    }
}
