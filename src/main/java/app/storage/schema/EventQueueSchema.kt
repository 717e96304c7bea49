/*
 * Creates and rebuilds the event queue table by filling SQL format strings with its name and the
 * Entity column names, then running them on the given database through runInTransaction.
 */
package app.storage.schema

import android.database.sqlite.SQLiteDatabase

import app.database.runInTransaction
import app.storage.DatabaseSchema

class EventQueueSchema : DatabaseSchema {

    val tableName: String = "defaulteventqueue"

    val dropTableFormat: String = "DROP TABLE IF EXISTS %s"

    val createTableFormat: String =
        "CREATE TABLE IF NOT EXISTS %s (" +
        "%s VARCHAR PRIMARY KEY, %s VARCHAR);"

    /**
     * Fills the three %s slots in order, giving CREATE TABLE IF NOT EXISTS defaulteventqueue (id
     * VARCHAR PRIMARY KEY, createdAt VARCHAR);
     */
    fun getCreateTableStatement() =
        String.format(
            createTableFormat,
            tableName,
            Entity.ID,
            Entity.CREATED_AT
        )

    fun getDropTableStatement() =
        String.format(dropTableFormat, tableName)

    override fun createTable(sqLiteDatabase: SQLiteDatabase) =
        runInTransaction(sqLiteDatabase) {
            it.execSQL(getCreateTableStatement())
        }

    override fun resetTable(sqLiteDatabase: SQLiteDatabase) =
        runInTransaction(sqLiteDatabase) {
            // Drop must run first, because the create uses IF NOT EXISTS and on its own would keep
            // the old table and its rows.
            it.execSQL(getDropTableStatement())
            it.execSQL(getCreateTableStatement())
        }

    companion object Entity {
        const val ID = "id"
        const val CREATED_AT = "createdAt"
    }
}
