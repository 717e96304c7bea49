@file:JvmName("CloseQuietly")

package app.util

import java.io.Closeable

/** Closes [closeable], ignoring a failure to close (a runtime exception other than an I/O one still propagates). */
fun closeQuietly(closeable: Closeable?) {
    try {
        closeable?.close()
    } catch (rethrown: RuntimeException) {
        throw rethrown
    } catch (ignored: Exception) {
    }
}
