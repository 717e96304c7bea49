/*
 * Thumbnail loading helpers: a logger named after ThumbnailLoader, a runner that throws before its
 * block if the scope is cancelled, and a whole-stream reader.
 */
package com.bitmovin.player.thumbnail3

import org.slf4j.Logger
import org.slf4j.LoggerFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.io.ByteArrayOutputStream
import java.io.InputStream

internal val LOGGER: org.slf4j.Logger = org.slf4j.LoggerFactory.getLogger(ThumbnailLoader::class.java)

// Throws if the scope is no longer active, otherwise runs the block.
internal inline fun <R> runInContext(scope: CoroutineScope, block: () -> R): R {
    scope.ensureActive()

    return block()
}

internal fun InputStream.readBytes(byteSize: Int = 1024): ByteArray {
    val buffer = ByteArray(byteSize)
    ByteArrayOutputStream().use { byteArrayOutputStream ->
        var bytesRead = 0
        // Copies only bytesRead bytes per pass, because the last read may fill part of the buffer;
        // byteSize sets the chunk size, not a limit.
        while (this.read(buffer).also { bytesRead = it } != -1) {
            byteArrayOutputStream.write(buffer, 0, bytesRead)
        }

        return byteArrayOutputStream.toByteArray()
    }
}
