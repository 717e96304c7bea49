/*
 * Holds one read record: a content id and the timestamp it was read.
 */
package app.readstate

class ReadItem(
    val contentId: String,
    val timestamp: Long
)
