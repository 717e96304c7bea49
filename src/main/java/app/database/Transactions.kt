@file:JvmName("Transactions")

package app.database

import android.database.sqlite.SQLiteDatabase

/** Runs [block] in one transaction of [database]: committed when it returns, rolled back when it throws. */
fun runInTransaction(database: SQLiteDatabase, block: (SQLiteDatabase) -> Unit) {
    database.beginTransaction()
    try {
        block(database)
        database.setTransactionSuccessful()
    } finally {
        database.endTransaction()
    }
}
