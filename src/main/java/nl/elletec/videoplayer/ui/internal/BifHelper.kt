package nl.elletec.videoplayer.ui.internal

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import android.os.Handler
import android.os.Looper
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.ThreadFactory

/**
 * A helper for parsing and decoding BIF data.
 *
 * This helper does not cache the bitmaps, they should be cached elsewhere depending on use case.
 */
internal class BifHelper(
    private val bifData: ByteArray,
    private val worker: BitmapWorker = defaultWorker
) {

    /**
     * BIF header fields and index entries are read as little-endian ints.
     */
    private val buffer = ByteBuffer.wrap(bifData).order(ByteOrder.LITTLE_ENDIAN)
    private val timestampMultiplier: Int
    private val timestamps: List<Int>
    private val offsets: List<Int>
    private var decodeFuture: Future<*>? = null

    val frames: Int get() = timestamps.size

    init {
        // Shorter data cannot hold the magic number, so it is rejected before comparing bytes.
        if (buffer.limit() < MAGIC_NUMBER.size) {
            throw IllegalArgumentException("Bif data is not valid")
        }

        buffer.position(0)
        for (i in MAGIC_NUMBER.indices) {
            if (buffer.get(i) != MAGIC_NUMBER[i]) {
                throw IllegalArgumentException("Bif data is not valid")
            }
        }

        // The frame count at byte 12 and the multiplier at byte 16 need at least 20 bytes.
        if (buffer.limit() < 20) {
            throw IllegalArgumentException("Bif data is not valid")
        }

        // The index starts at byte 64 with 8 bytes per entry, so the count is capped by the data
        // size; e.g. 1000 bytes allow at most 117 entries.
        val maxTableCount = ((buffer.limit() - 64) / 8).coerceAtLeast(0)
        val bifTableCount = buffer.getInt(12).coerceAtMost(maxTableCount)
        timestampMultiplier = buffer.getInt(16)

        val timestamps = mutableListOf<Int>()
        val offsets = mutableListOf<Int>()
        for (i in 0 until bifTableCount) {
            val increment = i * 8
            timestamps.add(buffer.getInt(64 + increment) * timestampMultiplier)
            offsets.add(buffer.getInt(68 + increment))
        }

        this.timestamps = timestamps
        this.offsets = offsets
    }

    /**
     * Retrieves the bitmap for a timestamp from the BIF, will be null if no bitmap is found.
     * This must be called from a background thread as it may decode a bitmap.
     */
    private fun decodeBif(timestampMs: Long, width: Int, height: Int): Bitmap? {
        if (timestamps.isEmpty() || offsets.isEmpty()) return null

        // Last entry strictly before the request, e.g. timestamps [0, 1000, 2000] and 1500 give
        // index 1; a request at or below the first gives -1.
        val keyIndex = timestamps.indexOfLast { element -> timestampMs > element }

        val (start, end) = when (keyIndex) {
            -1 -> Pair(offsets.first(), offsets.getOrNull(1) ?: bifData.size)
            else -> Pair(offsets[keyIndex], offsets.getOrNull(keyIndex + 1) ?: bifData.size)
        }

        // Offsets outside the data or an empty range yield no bitmap.
        if (start < 0 || end > bifData.size || start >= end) return null

        return BitmapFactory.decodeByteArray(bifData, start, end - start, null)
            ?.let { bitmap ->
                // Aspect ratio will be scaled to center crop, if a smaller image is set in a larger view, it's center image will be upscaled
                ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT)
            }
    }

    fun getBifData(timestampMs: Long, width: Int, height: Int, result: (BifData) -> Unit) {
        // Only the latest request's result matters.
        decodeFuture?.cancel(true) // Try to cancel the previous decode, the new one should take priority
        decodeFuture = worker.submit(
            { decodeBif(timestampMs, width, height) },
            { bitmap -> result(BifData(timestampMs, bitmap)) }
        )
    }
}

/**
 * Decodes run one at a time, in submission order. Daemon threads won't keep the process alive, and
 * minimum priority keeps them from competing with the UI.
 */
internal val defaultExecutor: ExecutorService by lazy {
    Executors.newSingleThreadExecutor(
        ThreadFactory {
            Thread(it)
                .apply {
                    name = "BifDrawableExecutor"
                    isDaemon = true
                    priority = Thread.MIN_PRIORITY
                }
        }
    )
}

// Decodes bitmaps on the background executor and delivers them on the main thread
internal val defaultWorker = object : BitmapWorker {

    private val handler: Handler = Handler(Looper.getMainLooper())

    override fun submit(task: () -> Bitmap?, callback: (Bitmap?) -> Unit): Future<*> {
        return defaultExecutor.submit {
            val bitmap = task()
            // A Future cancelled with interruption drops the bitmap instead of posting it. The
            // flag is only checked after task() returns.
            if (!Thread.currentThread().isInterrupted) {
                handler.post { callback(bitmap) }
            }
        }
    }
}

internal val MAGIC_NUMBER = byteArrayOf(0x89.toByte(), 'B'.toByte(), 'I'.toByte(), 'F'.toByte(), '\r'.toByte(), '\n'.toByte(), 0x1a, '\n'.toByte())
