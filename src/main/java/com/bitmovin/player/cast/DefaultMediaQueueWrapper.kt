package com.bitmovin.player.cast

import com.bitmovin.player.util.ScopeProvider
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.framework.media.MediaQueue
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

internal class DefaultMediaQueueWrapper(
    private val mediaQueue: MediaQueue,
    private val scopeProvider: ScopeProvider
) : MediaQueue.Callback(), CastMediaQueue {

    private val coroutineScope = scopeProvider.createMainScope("MediaQueueWrapper")
    /**
     * A rendezvous channel: each send suspends until getItem receives it, so unconsumed
     * update indexes stay pending in their launched coroutine until release cancels the scope.
     */
    private val indexChannel = Channel<Int>()

    init {
        mediaQueue.registerCallback(this)
    }

    override fun getSize(): Int = mediaQueue.itemCount

    override fun itemsInsertedInRange(index: Int, count: Int) {
        // no implementation needed here
    }

    override fun itemsUpdatedAtIndexes(indexes: IntArray) {
        coroutineScope.launch {
            for (index in indexes) {
                indexChannel.send(index)
            }
        }
    }

    override fun itemsRemovedAtIndexes(indexes: IntArray) {
        // no implementation needed here
    }

    override fun itemsReloaded() {
        // no implementation needed here
    }

    override fun mediaQueueChanged() {
        // no implementation needed here
    }

    override fun mediaQueueWillChange() {
        // no implementation needed here
    }

    /**
     * A null from the queue for an in-range index is treated as not yet loaded, and this waits for
     * the update callback for that index.
     */
    override suspend fun getItem(index: Int): MediaQueueItem? = withContext(scopeProvider.dispatchers.defaultScope) {
        mediaQueue.getItemAtIndex(index) ?: run {
            // No update arrives for an index out of range, so returning here keeps the wait from
            // suspending forever.
            if (index !in 0 until getSize()) {
                return@withContext null
            }

            // Wait until the queue reports the requested index as updated
            var updatedIndex = indexChannel.receive()
            // Updates for other indexes are received and dropped.
            while (updatedIndex != index) {
                yield()
                updatedIndex = indexChannel.receive()
            }

            mediaQueue.getItemAtIndex(index)
        }
    }

    fun release() {
        mediaQueue.unregisterCallback(this)
        // After unregistering, no new sends start; closing makes a pending receive fail instead of
        // hanging.
        indexChannel.close()
        coroutineScope.cancel()
    }

    override fun close() {
        release()
    }
}
