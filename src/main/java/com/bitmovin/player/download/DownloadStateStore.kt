/*
 * Keeps a download's state, its completed-task count and its completed weight in memory, each
 * backed by its own file store and loaded once at construction. The increment and add methods
 * change a field under a lock on this object and then write it to its store. Write failures are
 * only logged, so memory can run ahead of disk. Reload empties all three stores and reads the
 * fields back from them.
 */
package com.bitmovin.player.download

import android.util.Log
import com.bitmovin.player.persistence.CompletedTasksStore
import com.bitmovin.player.persistence.DownloadState
import com.bitmovin.player.persistence.OfflineStateStore
import java.io.File
import java.io.IOException

class DownloadStateStore(
    completedTasksFile: File,
    completedTaskWeightFile: File,
    offlineStateFile: File,
) {
    private val offlineStateStore: OfflineStateStore = OfflineStateStore(offlineStateFile)
    private val completedTasksStore: CompletedTasksStore = CompletedTasksStore(completedTasksFile)
    private val completedTaskWeightStore: CompletedTasksStore = CompletedTasksStore(completedTaskWeightFile)

    /**
     * Loaded in an initializer, so the stores declared above must already exist, which declaration
     * order ensures.
     */
    private var state: DownloadState = offlineStateStore.load()

    /**
     * Number of completed download tasks
     */
    private var completedTaskCount = completedTasksStore.load()

    /**
     * Completed weight of the download associated with the state
     */
    private var completedTaskWeight = completedTaskWeightStore.load()

    /**
     * Despite its name, this writes completedTaskWeight into the weight store, not the task count.
     */
    private fun saveCompletedCount() {
        try {
            completedTaskWeightStore.save(completedTaskWeight)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun saveCompletedTasks() {
        try {
            completedTasksStore.save(completedTaskCount)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun getState(): DownloadState {
        return state
    }

    fun incrementCompletedTaskCount() {
        // The increment and its save share one lock, so concurrent calls cannot write an older
        // count after a newer one.
        synchronized(this) {
            completedTaskCount++
            saveCompletedTasks()
        }
    }

    fun reload() {
        // The stores are cleared before loading, so the fields below reflect the emptied stores
        // rather than earlier values.
        offlineStateStore.clear()
        completedTasksStore.clear()
        completedTaskWeightStore.clear()

        // We renew globals as well
        state = offlineStateStore.load()
        completedTaskCount = completedTasksStore.load()
        completedTaskWeight = completedTaskWeightStore.load()
    }

    fun setState(state: DownloadState) {
        // The field is set before saving, so the in-memory state changes even when the write
        // throws.
        this.state = state
        try {
            offlineStateStore.save(state)
        } catch (e: IOException) {
            Log.d("Bitmovin", "Could not store download manager state")
            e.printStackTrace()
        }
    }

    fun addCompletedWeight(weight: Int) {
        synchronized(this) {
            completedTaskWeight += weight
            saveCompletedCount()
        }
    }

    fun getCompletedWeight(): Int {
        return completedTaskWeight
    }

    fun getCompletedTaskCount(): Int {
        return completedTaskCount
    }
}
