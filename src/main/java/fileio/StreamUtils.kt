/*
 * Drains an input stream into an output stream or into a byte array, reading through a fixed
 * buffer until read returns a negative count.
 */
package fileio

import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream

object StreamUtils {
    @JvmStatic
    fun InputStream.copyTo(out: OutputStream, bufferSize: Int = DEFAULT_BUFFER_SIZE): Long {
        var bytesCopied: Long = 0
        val buffer = ByteArray(bufferSize)
        var bytes = read(buffer)
        while (bytes >= 0) {
            out.write(buffer, 0, bytes)
            bytesCopied += bytes
            bytes = read(buffer)
        }
        return bytesCopied
    }

    @JvmStatic
    fun InputStream.readBytes(): ByteArray {
        // available() only sets the starting capacity; the in-memory buffer still grows to hold
        // every byte copied.
        val buffer = ByteArrayOutputStream(kotlin.math.max(DEFAULT_BUFFER_SIZE, available()))
        copyTo(buffer)
        return buffer.toByteArray()
    }
}
