/*
 * Creates and rebuilds the events table, with an id primary key and six text columns named in
 * Entity, by formatting SQL templates and running them on the given database through
 * runInTransaction.
 */
package app.storage.schema

import android.database.sqlite.SQLiteDatabase

import app.database.runInTransaction
import app.storage.DatabaseSchema

class EventsSchema : DatabaseSchema {

    val tableName: String = "defaultevents"

    val dropTableFormat: String = "DROP TABLE IF EXISTS %s"

    /**
     * One table slot followed by seven column slots, so any column added here needs a matching
     * Entity argument in getCreateTableStatement.
     */
    val createTableFormat: String =
        "CREATE TABLE IF NOT EXISTS %s (" +
                "%s VARCHAR PRIMARY KEY, %s VARCHAR, %s VARCHAR, %s VARCHAR, %s VARCHAR, %s VARCHAR, %s VARCHAR);"

    /**
     * The eight arguments fill the eight slots in order, and the first column argument becomes the
     * PRIMARY KEY, so reordering them changes which column is the key.
     */
    fun getCreateTableStatement() =
        String.format(
            createTableFormat,
            tableName,
            Entity.ID,
            Entity.TARGETING_ID,
            Entity.CAMPAIGN_ID,
            Entity.CAMPAIGN_FORM_ID,
            Entity.MODULES,
            Entity.BANNER_POSITION,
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
            // Drop before create, or IF NOT EXISTS keeps the old table.
            it.execSQL(getDropTableStatement())
            it.execSQL(getCreateTableStatement())
        }

    companion object Entity {
        const val ID = "id"
        const val TARGETING_ID = "targetingId"
        const val CAMPAIGN_ID = "campaignId"
        const val CAMPAIGN_FORM_ID = "campaignFormId"
        const val MODULES = "modules"
        const val BANNER_POSITION = "bannerPosition"
        const val CREATED_AT = "createdAt"
    }
}
