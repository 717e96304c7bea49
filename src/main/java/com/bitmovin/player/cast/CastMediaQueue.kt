package com.bitmovin.player.cast

import com.google.android.gms.cast.MediaQueueItem
import java.io.Closeable

/**
 * Being Closeable, instances fit try-with-resources; close() may throw IOException.
 */
interface CastMediaQueue : Closeable {

    val itemCount: Int

    suspend fun getItemAtIndex(index: Int): MediaQueueItem?
}
