/*
 * Implements the app's database over a single ReadItem table (contentId text primary key,
 * timestamp integer) at schema version 1. createOpenHelper supplies a delegate that creates, drops
 * and validates that table and forwards create, open and destructive-migration events to every
 * registered RoomDatabase.Callback. On open it also stores the database and starts the
 * invalidation tracker, which watches only ReadItem. readStateDao hands out one lazily built DAO
 * shared across threads, and clearAllTables empties the table and compacts the file.
 */
package nl.elletec.rng.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.readstate.ReadStateDao;
import app.readstate.ReadItemDao_Impl;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so that a DAO assigned inside the synchronized block in readStateDao is seen fully
   * built by threads that read it on the unlocked fast path.
   */
  private volatile ReadStateDao readItemDao;

  /**
   * Double-checked locking: the first null check skips the lock once the DAO exists, and the
   * second, under the lock, stops two threads that both saw null from each building a
   * ReadItemDao_Impl, so every caller gets the same instance.
   */
  @Override
  public ReadStateDao readStateDao() {
    if (readItemDao != null) {
      return readItemDao;
    } else {
      synchronized(this) {
        if(readItemDao == null) {
          readItemDao = new ReadItemDao_Impl(this);
        }
        return readItemDao;
      }
    }
  }

  /**
   * Throws if called on the main thread. Deletes every ReadItem row in one transaction, and the
   * finally block ends that transaction even when the delete fails. It then forces a full WAL
   * checkpoint and runs VACUUM to shrink the file, but only when no outer transaction is still
   * open, since SQLite refuses VACUUM inside a transaction.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ReadItem`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ReadItem");
  }

  /**
   * The delegate is built for version 1 together with two hash strings, the first of which must
   * equal the literal inserted into room_master_table in createAllTables. The resulting callback
   * is handed to the factory from the configuration along with the configured context and file
   * name.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // contentId is the primary key, so each content id has at most one row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ReadItem` (`contentId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`contentId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This identity hash is the same literal as the first hash passed to RoomOpenHelper below;
        // the two must stay identical.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9e6135f8c2de38e0bd5c8425a6a70896')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Drops the only table, then notifies every registered callback through
        // onDestructiveMigration.
        db.execSQL("DROP TABLE IF EXISTS `ReadItem`");
        if (AppDatabase_Impl.this.mCallbacks != null) {
          final int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (AppDatabase_Impl.this.mCallbacks != null) {
          final int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(_i)).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The opened db is stored in mDatabase before internalInitInvalidationTracker(db) and the
        // callbacks run, so they already see it.
        AppDatabase_Impl.this.mDatabase = db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          final int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(_i)).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Describes the expected ReadItem table: both columns non-null, contentId as the only
      // primary-key column, and no foreign keys or indices. It compares this with what
      // TableInfo.read finds in the open database, and on a mismatch the result is invalid and its
      // message carries both descriptions.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsReadItem = new HashMap<String, TableInfo.Column>(2);
        _columnsReadItem.put("contentId", new TableInfo.Column("contentId", "TEXT", true, 1, null, 1));
        _columnsReadItem.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReadItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReadItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReadItem = new TableInfo("ReadItem", _columnsReadItem, _foreignKeysReadItem, _indicesReadItem);
        final TableInfo _existingReadItem = TableInfo.read(db, "ReadItem");
        if (!_infoReadItem.equals(_existingReadItem)) {
          return new RoomOpenHelper.ValidationResult(false, "ReadItem(nl.elletec.rng.data.local.ReadItem).\n"
                  + " Expected:\n" + _infoReadItem + "\n"
                  + " Found:\n" + _existingReadItem);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9e6135f8c2de38e0bd5c8425a6a70896", "83c5d598d223fe8a3d5c7de5f827d138");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * No auto-migrations exist for this schema, matching the empty set from
   * getRequiredAutoMigrationSpecs.
   */
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Keyed by the DAO interface and listing whatever converters ReadItemDao_Impl reports it needs.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ReadStateDao.class, ReadItemDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
