package app.diskcache

import java.io.Closeable

import vv.e_2

/**
 * Sealed, so every subclass must sit in this package and module.
 */
sealed class Cache : Closeable {

    /** Returns the stream backing this cache. */
    abstract fun getSink(): e_2

    abstract fun getEntry(): Entry?

    abstract class Entry
}
