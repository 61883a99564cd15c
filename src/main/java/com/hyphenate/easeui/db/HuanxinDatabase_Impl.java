/*
 * Concrete Room database for HuanxinDatabase: it builds the SQLite open helper whose callbacks
 * create, drop, validate and open the user_info table, sets up change tracking for that table,
 * wipes it on request and lazily creates the one UserInfoDao_Impl. Room calls createOpenHelper and
 * createInvalidationTracker while it sets the database up. onOpen then stores the opened SQLite
 * database and starts the tracker, and only after that do DAO queries run against it. The CREATE
 * statement, the columns checked in onValidateSchema and the identity hash describe one schema, so
 * they must change together.
 */
package com.hyphenate.easeui.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.hyphenate.easeui.db.dao.UserInfoDao;
import com.hyphenate.easeui.db.dao.UserInfoDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * The part of HuanxinDatabase that Room's annotation processor would generate (written by hand, as
 * no processor runs in this build).
 */
public final class HuanxinDatabase_Impl extends HuanxinDatabase {
  /**
   * Written into Room's master table when the file is created and compared on every later open; a
   * stored value that differs makes Room refuse the file instead of using a schema it cannot
   * verify.
   */
  private static final String IDENTITY_HASH = "4f5e81654a7d1e1e0f96790584b95a97";

  /**
   * Volatile so that the unlocked first read in userInfoDao sees a fully built DAO that another
   * thread published.
   */
  private volatile UserInfoDao _userInfoDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The version passed here must match the @Database version, because Room compares it with the
    // file's stored version to choose between creating, opening and migrating.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column types, NOT NULL flags and the key here must equal what onValidateSchema expects;
        // otherwise a freshly created file fails its own validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_info` (`userId` TEXT NOT NULL, `headImg` TEXT, `chatroomsId` TEXT, `nickName` TEXT, PRIMARY KEY(`userId`))");
        _db.execSQL(RoomMasterTable.CREATE_QUERY);
        _db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs when Room falls back to a destructive migration, and the registered callbacks are
        // told only after the table is gone.
        _db.execSQL("DROP TABLE IF EXISTS `user_info`");
        if (mCallbacks != null) {
          for (int _i = 0; _i < mCallbacks.size(); _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0; _i < mCallbacks.size(); _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Set before the tracker starts, because the tracker and the DAOs work through mDatabase.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0; _i < mCallbacks.size(); _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(4);
        // Only userId is NOT NULL, and it is primary-key position 1; the other three columns are
        // nullable and sit outside the key.
        _columns.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("headImg", new TableInfo.Column("headImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("chatroomsId", new TableInfo.Column("chatroomsId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _info = new TableInfo("user_info", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        // Reads the table as it really exists in the file. Any difference in columns, keys or
        // indexes fails validation, and the message carries both descriptions.
        final TableInfo _existing = TableInfo.read(_db, "user_info");
        if (!_info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, "user_info(com.hyphenate.easeui.model.UserInfoEntity).\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The view maps are empty, so writes to user_info are the only ones that notify observers.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "user_info");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls on the main thread, because the delete, the checkpoint and VACUUM all block on
    // disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `user_info`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run after the transaction has ended so that the freed pages are
      // actually reclaimed. VACUUM is skipped while an outer transaction is still open, because
      // SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public UserInfoDao userInfoDao() {
    // Double-checked locking: the fast path takes no lock once the DAO exists, and the second
    // check inside the lock keeps two threads from each building a DAO.
    if (_userInfoDao != null) {
      return _userInfoDao;
    } else {
      synchronized(this) {
        if(_userInfoDao == null) {
          _userInfoDao = new UserInfoDao_Impl(this);
        }
        return _userInfoDao;
      }
    }
  }
}
