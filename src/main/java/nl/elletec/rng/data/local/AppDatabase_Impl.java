package nl.elletec.rng.data.local;

import h5.h_2;
import h5.q_2;
import h5.w_2;
import h5.y_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import l5.j_2;
import l5.k_2;

import app.readstate.ReadItemDao;
import app.readstate.ReadItemDao_Impl;

/**
 * Generated database implementation with a single table, ReadItem, keyed by contentId.
 */
public final class AppDatabase_Impl extends AppDatabase {
  private volatile ReadItemDao readItemDao;

  @Override
  public ReadItemDao readStateDao() {
    // Double-checked lazy creation. The volatile field lets the unlocked first read see a fully
    // built DAO, and the second check inside the lock stops two threads from each creating one.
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

  @Override
  protected q_2 g() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables and no views are declared; ReadItem is the only table listed.
    return new q_2(this, _shadowTablesMap, _viewTables, "ReadItem");
  }

  @Override
  protected k_2 h(h_2 config) {
    final y_2 _openCallback = new y_2(config, new y_2.b_2(1) {
      @Override
      public void a(j_2 db) {
        db.H("CREATE TABLE IF NOT EXISTS `ReadItem` (`contentId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`contentId`))");
        db.H("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This identity hash is the same literal as the first hash passed to y_2 below; the two
        // must stay identical.
        db.H("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9e6135f8c2de38e0bd5c8425a6a70896')");
      }

      @Override
      public void b(j_2 db) {
        // Drops the only table, then notifies every registered callback through b.
        db.H("DROP TABLE IF EXISTS `ReadItem`");
        if (AppDatabase_Impl.this.h != null) {
          final int _size = AppDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            ((w_2.b_2) AppDatabase_Impl.this.h.get(_i)).b(db);
          }
        }
      }

      @Override
      public void c(j_2 db) {
        if (AppDatabase_Impl.this.h != null) {
          final int _size = AppDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            ((w_2.b_2) AppDatabase_Impl.this.h.get(_i)).a(db);
          }
        }
      }

      @Override
      public void d(j_2 db) {
        // The opened db is stored in field a before w(db) and the callbacks run, so they already
        // see it.
        AppDatabase_Impl.this.a = db;
        AppDatabase_Impl.this.w(db);
        if (AppDatabase_Impl.this.h != null) {
          final int _size = AppDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            ((w_2.b_2) AppDatabase_Impl.this.h.get(_i)).c(db);
          }
        }
      }

      @Override
      public void e(j_2 db) {
      }

      @Override
      public void f(j_2 db) {
        j5.b_2.b(db);
      }

      @Override
      public y_2.c_2 g(j_2 db) {
        final HashMap<String, j5.d_2.a_2> _columnsReadItem = new HashMap<String, j5.d_2.a_2>(2);
        // Both columns are NOT NULL. contentId is primary-key position 1; timestamp (0) is not
        // part of the key.
        _columnsReadItem.put("contentId", new j5.d_2.a_2("contentId", "TEXT", true, 1, null, 1));
        _columnsReadItem.put("timestamp", new j5.d_2.a_2("timestamp", "INTEGER", true, 0, null, 1));
        final HashSet<j5.d_2.c_2> _foreignKeysReadItem = new HashSet<j5.d_2.c_2>(0);
        final HashSet<j5.d_2.e_2> _indicesReadItem = new HashSet<j5.d_2.e_2>(0);
        final j5.d_2 _infoReadItem = new j5.d_2("ReadItem", _columnsReadItem, _foreignKeysReadItem, _indicesReadItem);
        final j5.d_2 _existingReadItem = j5.d_2.a(db, "ReadItem");
        // The expected schema is compared with what the database file holds. On a mismatch this
        // returns false with both descriptions in the message.
        if (!_infoReadItem.equals(_existingReadItem)) {
          return new y_2.c_2(false, "ReadItem(nl.elletec.rng.data.local.ReadItem).\n"
                  + " Expected:\n" + _infoReadItem + "\n"
                  + " Found:\n" + _existingReadItem);
        }
        return new y_2.c_2(true, null);
      }
    }, "9e6135f8c2de38e0bd5c8425a6a70896", "83c5d598d223fe8a3d5c7de5f827d138");
    final k_2.b_2 _sqliteConfig = k_2.b_2.a(config.a).d(config.b).c(_openCallback).b();
    final k_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<i5.b_2> j(
      Map<Class<? extends i5.a_2>, i5.a_2> autoMigrationSpecs) {
    // No auto-migrations are declared, so the list is always empty.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends i5.a_2>> p() {
    final HashSet<Class<? extends i5.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends i5.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> q() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ReadItemDao.class, ReadItemDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
