package app.diskcache

import java.io.Closeable

import okio.BufferedSink

/**
 * Sealed, so every subclass must sit in this package and module.
 */
sealed class Cache : Closeable {

    /** Returns the stream backing this cache. */
    abstract fun getSink(): BufferedSink

    abstract fun getEntry(): Entry?

    abstract class Entry
}
