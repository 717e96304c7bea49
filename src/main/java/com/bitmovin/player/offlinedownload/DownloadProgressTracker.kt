/*
 * Computes a weighted average progress over a set of tracked download ids and reports it to a
 * listener through a main-looper handler. The caller adds and removes ids. startTracking runs
 * updateProgress on a dedicated handler thread, which reposts itself every updateIntervalMs until
 * stopTracking or clearTasks removes the pending callback. Every public method except run is
 * synchronized on the tracker instance.
 */
package com.bitmovin.player.offlinedownload

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import com.bitmovin.player.offline.BitmovinDownloadManager
import com.bitmovin.player.support.PlayerUtils
import java.util.concurrent.CopyOnWriteArrayList

open class DownloadProgressTracker (
    private val downloadManager: BitmovinDownloadManager,
    private var updateIntervalMs: Long
) : Runnable {

    private val taskIds: MutableList<String> = CopyOnWriteArrayList()
    /**
     * The thread starts as soon as the tracker is built, and only quitThread ends it.
     */
    private val progressThread: HandlerThread = createHandlerThread("ProgressHandlerThread").apply {
        start()
    }

    private val mainHandler: Handler = createHandler(Looper.getMainLooper())
    private val progressHandler: Handler = createHandler(progressThread.looper)
    open var progressListener: ((progress: Float) -> Unit)? = null
    private var tracking: Boolean = false

    @Synchronized
    open fun removeTask(taskId: String) {
        if (!taskIds.contains(taskId)) {
            return
        }
        taskIds.remove(taskId)
    }

    @Synchronized
    open fun hasActiveDownloads(): Boolean {
        // Only downloads whose request.f is among the tracked ids are checked.
        val activeDownloads = downloadManager.getCurrentDownloads().filter { taskIds.contains(it.request.f) }

        return if (activeDownloads.isEmpty()) {
            false
        } else {
            activeDownloads.any { it.b == 2 || it.b == 5 }
        }
    }

    @Synchronized
    open fun hasTasks(): Boolean {
        return taskIds.size > 0
    }

    @Synchronized
    open fun quitThread() {
        progressThread.quit()
    }

    @Synchronized
    open fun startTracking() {
        tracking = true
        updateProgress()
    }

    @Synchronized
    open fun stopTracking() {
        tracking = false
        progressHandler.removeCallbacks(this)
    }

    @Synchronized
    open fun updateProgress() {
        // A call from any other thread just posts this runnable to the progress thread, so
        // computing and rescheduling happen only there.
        if (Looper.myLooper() != progressThread.looper) {
            progressHandler.post(this)
            return
        }
        val progress = computeProgress().toFloat()
        notifyProgress(progress)
        if (tracking) {
            // Removing before reposting keeps at most one pending callback, even when
            // startTracking triggers an extra update.
            progressHandler.removeCallbacks(this)
            progressHandler.postDelayed(this, updateIntervalMs)
        }
    }

    @Synchronized
    open fun addTask(taskId: String) {
        if (taskIds.contains(taskId)) {
            return
        }
        taskIds.add(taskId)
    }

    @Synchronized
    open fun clearTasks() {
        stopTracking()
        taskIds.clear()
    }

    @Synchronized
    open fun computeProgress(): Double {
        // Completed tasks count at 100 with their summed weight. Each tracked current download
        // adds its weight, plus b() clamped at 0 times that weight. Example: completed weight 5
        // and one download of weight 10 with b() at 40 give (500 + 400) / 15 = 60.
        var weightSum = downloadManager.getCompletedTaskWeight()
        var progressSum = weightSum.toDouble() * 100.0
        downloadManager.getCurrentDownloads()
            .filter { taskIds.contains(it.request.f) }
            .forEach {
                weightSum += it.getDownloadPriority()
                progressSum += (it.b().coerceAtLeast(0f) * it.getDownloadPriority()).toDouble()
            }
        // With no completed weight and no tracked downloads, the result is 0.0 rather than a
        // division by zero.
        return if (weightSum == 0) 0.0 else progressSum / weightSum.toDouble()
    }

    override fun run() {
        updateProgress()
    }

    private fun notifyProgress(progress: Float) {
        PlayerUtils.runOnMainThread(mainHandler) {
            progressListener?.invoke(progress)
        }
    }
}
