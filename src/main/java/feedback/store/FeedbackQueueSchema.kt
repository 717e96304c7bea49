/*
 * Defines the queue table, with an autoincrement integer id and a feedback text column, and runs
 * its create or drop-then-create SQL through executeAsFlow.
 */
package feedback.store

import android.database.sqlite.SQLiteDatabase
import schema.DatabaseSchema
import sqlite.executeAsFlow

internal class FeedbackQueueSchema: DatabaseSchema {

    val tableName = "queue"
    val dropTableFormat = "DROP TABLE IF EXISTS %s"
    /**
     * The placeholders take the table name, then the id column, then the feedback column.
     */
    val createTableFormat =
        "CREATE TABLE IF NOT EXISTS %s (%s INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, %s VARCHAR);"

    override fun createTable(sqLiteDatabase: SQLiteDatabase) = sqLiteDatabase.executeAsFlow {
        it.execSQL(buildCreateSql())
    }

    override fun recreateTable(sqLiteDatabase: SQLiteDatabase) = sqLiteDatabase.executeAsFlow {
        // The drop must come first, because the create uses IF NOT EXISTS and would otherwise keep
        // the old table.
        it.execSQL(buildDropSql())
        it.execSQL(buildCreateSql())
    }

    fun buildCreateSql(): String =
        String.format(createTableFormat, tableName, Column.ID, Column.FEEDBACK)

    fun buildDropSql(): String =
        String.format(dropTableFormat, tableName)

    companion object Column {
        const val ID = "id"
        const val FEEDBACK = "feedback"
    }
}
