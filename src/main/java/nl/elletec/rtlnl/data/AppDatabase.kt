/*
 * Abstract app database that exposes a DAO for read states.
 */
package nl.elletec.rtlnl.data

import readstate.ReadStateDao
import v9.s_2

abstract class AppDatabase : s_2() {

    abstract fun readStateDao(): ReadStateDao

    companion object
}
