/*
 * Wraps ReadStateDao to record and query which content has been read. Writes launch on the
 * repository's own IO scope so callers return at once, while reads suspend or stream a count.
 */
package app.readstate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class ReadStateRepository(
    private val readStateDao: ReadStateDao
) {

    /**
     * SupervisorJob keeps one failed write from cancelling the scope and every later launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    suspend fun isArticleRead(id: String): Boolean {
        // Counts as read only when the DAO returns a non-empty list; null and empty both give
        // false.
        return findItems(id)?.firstOrNull() != null
    }

    fun saveItem(readItem: ReadItem) {
        scope.launch {
            insert(readItem)
        }
    }

    private suspend fun findItems(id: String): List<ReadItem>? {
        return readStateDao.findItems(id)
    }

    private fun insert(readItem: ReadItem) {
        readStateDao.insert(readItem)
    }

    fun observeCount(): Flow<Int> {
        return readStateDao.getCount()
    }

    /** Forgets every read item (the developer settings' reset); returns at once, like [saveItem]. */
    fun clear() {
        scope.launch {
            readStateDao.deleteBefore(Long.MAX_VALUE)
        }
    }
}
