package app.readstate

import kotlinx.coroutines.flow.Flow

/**
 * Room DAO over the ReadItem table (AppDatabase). ReadItemDao_Impl is its generated implementation.
 */
interface ReadStateDao {
    suspend fun findItems(id: String): List<ReadItem>?

    /** Replaces the row of the same contentId. */
    fun insert(readItem: ReadItem)

    fun getCount(): Flow<Int>

    /** Deletes the items read before [timestamp] (epoch milliseconds). */
    fun deleteBefore(timestamp: Long)
}
