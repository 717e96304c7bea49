/*
 * Room database whose only accessor returns the read-state DAO.
 */
package nl.elletec.rng.data.local

import androidx.room.RoomDatabase
import app.readstate.ReadStateDao

abstract class AppDatabase : RoomDatabase() {

    abstract fun readStateDao(): ReadStateDao

    companion object
}
