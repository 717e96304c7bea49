package com.bitmovin.player.offlinedownload

import java.io.File
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache

internal object CacheRegistry {
    private val cacheMap: HashMap<File, t_2 > = HashMap()

    /**
     * Entries are keyed by absolute path, so relative and absolute forms share one instance.
     */
    @Synchronized
    fun getCache(file: File): t_2  {
        if (t_2 .t(file).not()) {
            val absolutePath = file.absoluteFile
            cacheMap[absolutePath] = t_2 (file, r_2())
        }

        return cacheMap[file.absoluteFile]!!
    }
}
