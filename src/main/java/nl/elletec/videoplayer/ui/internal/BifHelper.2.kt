package nl.elletec.videoplayer.ui.internal

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.ThreadFactory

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

    override fun submit(task: () -> Bitmap, callback: (Bitmap) -> Unit): Future<*> {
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
