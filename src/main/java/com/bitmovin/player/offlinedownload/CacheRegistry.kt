/*
 * Hands out one SimpleCache per folder, kept under its absolute path, and builds a new one with no
 * eviction only when SimpleCache reports the folder as not locked; otherwise it returns the
 * instance already stored.
 */
package com.bitmovin.player.offlinedownload

import java.io.File
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache

internal object CacheRegistry {
    private val cacheMap: HashMap<File, SimpleCache> = HashMap()

    @Synchronized
    fun getCache(file: File): SimpleCache {
        if (SimpleCache.isCacheFolderLocked(file).not()) {
            val absolutePath = file.absoluteFile
            cacheMap[absolutePath] = SimpleCache(file, NoOpCacheEvictor())
        }

        return cacheMap[file.absoluteFile]!!
    }
}
