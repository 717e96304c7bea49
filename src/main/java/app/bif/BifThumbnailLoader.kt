/*
 * Parses an in-memory BIF index and decodes the frame for a given time into a thumbnail off the
 * main thread. The constructor checks the signature, reads the image count at byte 12 and the
 * interval at byte 16, then reads 8-byte index entries from byte 64 into parallel timestamp and
 * offset lists. Each load cancels the previous pending one, so only the newest request normally
 * delivers a frame.
 */
package app.bif

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.Future

class BifThumbnailLoader(
    private val bifData: ByteArray,
    private val worker: BifFrameLoader = bifLoader,
) {
    private val buffer: ByteBuffer = ByteBuffer.wrap(bifData)
    private val timestamps: List<Int>
    private val byteOffsets: List<Int>
    private val frameInterval: Int
    private var pendingTask: Future<*>? = null

    init {
        buffer.order(ByteOrder.LITTLE_ENDIAN)
        require(buffer.limit() >= pngSignature.size) { "Bif data is not valid" }

        buffer.position(0) //0 is beginning of file
        pngSignature.forEachIndexed { index, byte ->
            require(buffer[index] == byte) { "Bif data is not valid" }
        }

        require(buffer.limit() >= 20) { "Bif data is not valid" }
        val imageCount = buffer.getInt(12)
        frameInterval = buffer.getInt(16)
        // Example: 10 images need 64 + 80 = 144 bytes; Long math keeps a large count from
        // wrapping.
        require(imageCount >= 0 && 64L + imageCount.toLong() * 8L <= buffer.limit()) { "Bif data is not valid" }

        val tempTimestamps = mutableListOf<Int>()
        val tempOffsets = mutableListOf<Int>()
        for (imageIndex in 0 until imageCount) {
            val offset = 64 + (imageIndex * 8)
            // The stored value times the interval gives the timestamp, e.g. 3 × 1000 = 3000.
            val timestamp = buffer.getInt(offset + 0) * frameInterval
            val byteOffset = buffer.getInt(offset + 4)
            require(byteOffset in 0..bifData.size) { "Bif data is not valid" }
            tempTimestamps.add(timestamp)
            tempOffsets.add(byteOffset)
        }

        timestamps = tempTimestamps
        byteOffsets = tempOffsets
    }

    fun loadFrameAsync(timestampMs: Long, width: Int, height: Int, result: (BifData) -> Unit) {
        // Interrupts the previous decode so its stale frame is not posted.
        pendingTask?.cancel(true)
        pendingTask = worker.submit(
            task = { extractBitmap(timestampMs, width, height) },
            callback = { bmImage -> result(BifData(timestampMs, bmImage)) }
        )
    }

    private fun extractBitmap(timestampMs: Long, width: Int, height: Int): Bitmap? {
        if (timestamps.isEmpty() || byteOffsets.isEmpty()) return null

        // Last frame starting at or before the requested time; without one the first frame is used
        val index = timestamps.indexOfLast { timestampMs >= it }
        // A frame spans from its offset to the next entry's offset, or to the end of the data for
        // the last entry. Example: timestamps [0, 1000, 2000] with a request of 1500 pick index 1.
        val range = if (index == -1) {
            byteOffsets.first() to byteOffsets.getOrElse(1) { bifData.size }
        } else {
            byteOffsets[index] to byteOffsets.getOrElse(index + 1) { bifData.size }
        }
        // Offsets that go backwards yield no frame instead of a negative length.
        if (range.second < range.first) return null
        val imgBytes = BitmapFactory.decodeByteArray(bifData, range.first, range.second - range.first, null)

        return imgBytes?.let {
            // Scales and crops to the requested size, recycling the full decoded bitmap.
            ThumbnailUtils.extractThumbnail(it, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT)
        }
    }
}
