/*
 * Returns the given message, or else the throwable's message, following the cause chain until one
 * is found; e.g. a null message with a cause message "x" gives "x", and null if none exists.
 */
package nl.elletec.videoplayer.conviva

fun findMessage(message: String?, throwable: Throwable?): String? =
    message ?: throwable?.let { it.message ?: findMessage(message, it.cause) }
