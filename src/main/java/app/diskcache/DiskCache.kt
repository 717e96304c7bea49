package app.diskcache

import java.io.File

import app.util.closeQuietly

import okio.BufferedSink
import okio.FileSystem
import okio.Path
import okio.buffer

/**
 * A [Cache] holding a stream, opened from its cache file when none is held.
 * @param cacheDirectory must be a directory.
 */
class DiskCache(
    sink: BufferedSink,
    private val cacheDirectory: File,
    private val entry: Cache.Entry
) : Cache() {

    val fileSystem: FileSystem
        get() = FileSystem.SYSTEM

    private var sink: BufferedSink? = null
    private var closed = false

    // Cache file to open when no stream is held; deleted on close.
    private var journal: Path? = null

    init {
        require(cacheDirectory.isDirectory) { "cacheDirectory must be a directory." }
        this.sink = sink
    }

    /**
     * Synchronized so two callers cannot both open a stream; the second sees the one stored by the
     * first.
     */
    @Synchronized
    override fun getSink(): BufferedSink {
        checkNotClosed()
        return sink ?: run {
            val fileSink: BufferedSink = fileSystem.sink(journal!!).buffer()
            sink = fileSink
            fileSink
        }
    }

    @Synchronized
    override fun close() {
        // Set first, so any later getSink call fails its check instead of opening a new stream.
        closed = true

        sink?.let { closeQuietly(it) }

        journal?.let { fileSystem.delete(it) }
    }

    private fun checkNotClosed() = check(!closed) { "closed" }

    override fun getEntry(): Cache.Entry = entry
}
