/*
 * Runs frame-decoding tasks one at a time on a lazily created, low-priority daemon thread and
 * hands each result back on the main thread. The executor is built on the first submit, and a task
 * whose thread was interrupted by cancellation posts nothing.
 */
package app.bif

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * Compared byte by byte against the start of the data before a loader accepts it.
 */
internal val pngSignature: ByteArray = byteArrayOf(
    0x89.toByte(), 0x42, 0x49, 0x46, 0x0D, 0x0A, 0x1A, 0x0A,
)

internal val bifLoader: BifFrameLoader = object : BifFrameLoader {
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun submit(task: () -> Bitmap?, callback: (Bitmap?) -> Unit): Future<*> {
        return defaultExecutor.submit {
            val result = task()

            // A cancelled task delivers no result
            if (!Thread.currentThread().isInterrupted) {
                // The callback runs on the main looper, so it may update views directly.
                mainHandler.post {
                    callback(result)
                }
            }
        }
    }
}

private val executorLazy: Lazy<ExecutorService> = lazy {
    // With one thread, a new request waits for any running decode to finish.
    Executors.newSingleThreadExecutor { r -> newExecutorThread(r) }
}

private val defaultExecutor: ExecutorService
    get() = executorLazy.value


private fun newExecutorThread(r: Runnable?): Thread {
    return Thread(r).apply {
        name = "BifDrawableExecutor"
        isDaemon = true
        priority = Thread.MIN_PRIORITY
    }
}
