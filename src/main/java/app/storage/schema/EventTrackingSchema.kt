/*
 * Creates and rebuilds the event tracking table, keyed by id with text columns trackingData and
 * erasable, by formatting SQL templates and running them on the given database via
 * runInTransaction.
 */
package app.storage.schema

import android.database.sqlite.SQLiteDatabase

import app.database.runInTransaction
import app.storage.DatabaseSchema

class EventTrackingSchema : DatabaseSchema {

    val tableName: String = "defaulteventtracking"

    val dropTableFormat: String = "DROP TABLE IF EXISTS %s"

    val createTableFormat: String =
        "CREATE TABLE IF NOT EXISTS %s (" +
                "%s VARCHAR PRIMARY KEY, %s VARCHAR, %s VARCHAR);"

    /**
     * Arguments fill the slots in template order (table, id, trackingData, erasable), and a
     * missing argument makes String.format throw MissingFormatArgumentException.
     */
    fun getCreateTableStatement() =
        String.format(
            createTableFormat,
            tableName,
            Entity.ID,
            Entity.TRACKING_DATA,
            Entity.ERASABLE
        )

    fun getDropTableStatement() =
        String.format(dropTableFormat, tableName)

    override fun createTable(sqLiteDatabase: SQLiteDatabase) =
        runInTransaction(sqLiteDatabase) {
            it.execSQL(getCreateTableStatement())
        }

    override fun resetTable(sqLiteDatabase: SQLiteDatabase) =
        runInTransaction(sqLiteDatabase) {
            // Dropping first is what empties the table, since the create's IF NOT EXISTS would
            // otherwise leave it untouched.
            it.execSQL(getDropTableStatement())
            it.execSQL(getCreateTableStatement())
        }

    companion object Entity {
        const val ID = "id"
        const val TRACKING_DATA = "trackingData"
        const val ERASABLE = "erasable"
    }
}
