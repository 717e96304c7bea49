package app.storage

import android.database.sqlite.SQLiteDatabase

/** A table of the app's SQLite store: how to create it, and how to empty it by dropping and creating it again. */
interface DatabaseSchema {
    fun createTable(sqLiteDatabase: SQLiteDatabase)

    fun resetTable(sqLiteDatabase: SQLiteDatabase)
}
