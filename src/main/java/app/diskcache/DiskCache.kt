package app.diskcache

import java.io.File

import app.util.closeQuietly

import vv.e_2
import vv.i0_2
import vv.i_2
import vv.o0_2

/**
 * A [Cache] holding a stream, opened from its cache file when none is held.
 * @param cacheDirectory must be a directory.
 */
class DiskCache(
    sink: e_2,
    private val cacheDirectory: File,
    private val entry: Cache.Entry
) : Cache() {

    val fileSystem: i_2
        get() = i_2.b

    private var sink: e_2? = null
    private var closed = false

    // Cache file to open when no stream is held; deleted on close.
    private var journal: o0_2? = null

    init {
        require(cacheDirectory.isDirectory) { "cacheDirectory must be a directory." }
        this.sink = sink
    }

    /**
     * Synchronized so two callers cannot both open a stream; the second sees the one stored by the
     * first.
     */
    @Synchronized
    override fun getSink(): e_2 {
        checkNotClosed()
        return sink ?: run {
            val fileSink: e_2 = i0_2.d(fileSystem.q(journal!!))
            sink = fileSink
            fileSink
        }
    }

    @Synchronized
    override fun close() {
        // Set first, so any later getSink call fails its check instead of opening a new stream.
        closed = true

        sink?.let { closeQuietly(it) }

        journal?.let { fileSystem.h(it) }
    }

    private fun checkNotClosed() = check(!closed) { "closed" }

    override fun getEntry(): Cache.Entry = entry
}
