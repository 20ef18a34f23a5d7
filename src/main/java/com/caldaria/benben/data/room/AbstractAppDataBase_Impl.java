/*
 * Implements the search-history database on top of Room's base class: it creates and validates the
 * single SearchHistory table, lazily builds the DAO, and wires change tracking and user callbacks
 * into the open sequence. Room calls createOpenHelper while the database is built. Its delegate
 * then runs createAllTables on first creation, dropAllTables on destructive migration, and
 * onValidateSchema to compare the on-disk table with the expected columns. The identity hash
 * inserted at creation equals the first hash handed to RoomOpenHelper, which Room checks when
 * opening.
 */
package com.caldaria.benben.data.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AbstractAppDataBase_Impl extends AbstractAppDataBase {
  /**
   * The DAO is created lazily. Being volatile, together with the synchronized re-check below,
   * ensures at most one DAO per database even when first calls happen concurrently.
   */
  private volatile SearchHistoryDao _searchHistoryDao;

  @Override
  public SearchHistoryDao searchHistoryDao() {
    if (_searchHistoryDao != null) {
      return _searchHistoryDao;
    } else {
      synchronized(this) {
        if(_searchHistoryDao == null) {
          _searchHistoryDao = new SearchHistoryDaoImpl(this);
        }
        return _searchHistoryDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Deletes every row in one transaction. The finally block ends it even on failure, rolling
      // back if setTransactionSuccessful was not reached.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `SearchHistory`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Checkpoints the write-ahead log, then runs VACUUM only outside a transaction, since SQLite
      // refuses VACUUM inside one, for instance when the caller already holds a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the SearchHistory table is observed for changes; there are no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SearchHistory");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `SearchHistory` (`key_name` TEXT NOT NULL, `date` INTEGER NOT NULL, `user` TEXT, PRIMARY KEY(`key_name`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3317ff88911d731adc836eb81681e466')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `SearchHistory`");
        // Lets registered callbacks react to the table drop that fallbackToDestructiveMigration
        // triggers.
        if (AbstractAppDataBase_Impl.this.mCallbacks != null) {
          int _size = AbstractAppDataBase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AbstractAppDataBase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase db) {
        if (AbstractAppDataBase_Impl.this.mCallbacks != null) {
          int _size = AbstractAppDataBase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AbstractAppDataBase_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The open database and invalidation tracker are set up first, so they are in place when
        // user onOpen callbacks run.
        AbstractAppDataBase_Impl.this.mDatabase = db;
        AbstractAppDataBase_Impl.this.internalInitInvalidationTracker(db);
        if (AbstractAppDataBase_Impl.this.mCallbacks != null) {
          int _size = AbstractAppDataBase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AbstractAppDataBase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<String, TableInfo.Column>(3);
        // Column arguments are the name, the declared type, the not-null flag, the primary-key
        // position (1 for key_name, 0 otherwise) and no default value.
        _columnsSearchHistory.put("key_name", new TableInfo.Column("key_name", "TEXT", true, 1, null, 1));
        _columnsSearchHistory.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        _columnsSearchHistory.put("user", new TableInfo.Column("user", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchHistory = new TableInfo("SearchHistory", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
        final TableInfo _existingSearchHistory = TableInfo.read(db, "SearchHistory");
        // Any difference from the table read from disk, such as a missing user column, fails
        // validation with both descriptions in the message.
        if (! _infoSearchHistory.equals(_existingSearchHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "SearchHistory(com.caldaria.benben.data.room.SearchHistoryBean).\n"
                  + " Expected:\n" + _infoSearchHistory + "\n"
                  + " Found:\n" + _existingSearchHistory);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3317ff88911d731adc836eb81681e466", "265ee209e3706bebef2cffa038b9257e");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }
}
