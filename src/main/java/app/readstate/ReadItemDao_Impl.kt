/*
 * Implements the read-state DAO by hand on Room's database. The lookup and the count run raw SQL
 * through Room's coroutine helpers. insert and deleteBefore write through the open helper's
 * writable database inside Room's transaction.
 */
package app.readstate

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import kotlinx.coroutines.flow.Flow

/**
 * The DAO implementation Room generates for [ReadStateDao] (written out here; no annotation processor runs).
 */
class ReadItemDao_Impl(private val db: RoomDatabase) : ReadStateDao {

    /**
     * Gives an empty list, never null, when no row matches.
     */
    override suspend fun findItems(id: String): List<ReadItem>? =
        CoroutinesRoom.execute(db, false) {
            db.query("SELECT * FROM ReadItem WHERE contentId = ?", arrayOf(id)).use { cursor ->
                val items = ArrayList<ReadItem>(cursor.count)
                while (cursor.moveToNext()) {
                    // Columns are read by position, so SELECT * must return contentId first and
                    // timestamp second.
                    items.add(ReadItem(cursor.getString(0), cursor.getLong(1)))
                }
                items
            }
        }

    override fun insert(readItem: ReadItem) {
        val values = ContentValues()
        values.put("contentId", readItem.contentId)
        values.put("timestamp", readItem.timestamp)
        db.runInTransaction {
            // CONFLICT_REPLACE drops a clashing row and writes this one, which gives insert its
            // replace behaviour.
            db.openHelper.writableDatabase.insert("ReadItem", SQLiteDatabase.CONFLICT_REPLACE, values)
        }
    }

    override fun getCount(): Flow<Int> =
        CoroutinesRoom.createFlow(db, false, arrayOf("ReadItem")) {
            // The flow runs this query again whenever Room reports a change to ReadItem; 0 is the
            // fallback if no row comes back.
            db.query("SELECT COUNT(*) FROM ReadItem", null).use { if (it.moveToFirst()) it.getInt(0) else 0 }
        }

    override fun deleteBefore(timestamp: Long) {
        db.runInTransaction {
            // Strictly before: an item read exactly at timestamp is kept.
            db.openHelper.writableDatabase.delete("ReadItem", "timestamp < ?", arrayOf(timestamp))
        }
    }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
