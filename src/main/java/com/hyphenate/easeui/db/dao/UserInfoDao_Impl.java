/*
 * Stores and reads user records (user id, head image, chatroom id, nick name) in the SQLite table
 * `user_info` through Room. The constructor builds three reusable statements on one RoomDatabase:
 * an insert-or-replace, an update keyed by userId, and a delete of all rows. The write methods run
 * those statements inside a transaction that they begin and end on that same database. The read
 * methods build a query on each call, copy cursor columns by name into new UserInfoEntity objects,
 * and then close the cursor and release the query. Each of the seven methods first asserts that it
 * is not running inside a suspending transaction.
 */
package com.hyphenate.easeui.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.hyphenate.easeui.model.UserInfoEntity;

import java.util.ArrayList;
import java.util.List;

public final class UserInfoDao_Impl implements UserInfoDao {
  /**
   * Single database that every adapter, statement, transaction and cursor in this class goes
   * through.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserInfoEntity> __insertionAdapterOfUserInfoEntity;

  private final EntityDeletionOrUpdateAdapter<UserInfoEntity> __updateAdapterOfUserInfoEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUserInfo;

  public UserInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Because the insert uses OR REPLACE, a row that clashes with an existing row on a unique or
    // primary key replaces that row instead of failing.
    this.__insertionAdapterOfUserInfoEntity = new EntityInsertionAdapter<UserInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_info` (`userId`,`headImg`,`chatroomsId`,`nickName`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfoEntity value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getHeadImg() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHeadImg());
        }
        if (value.getChatroomsId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChatroomsId());
        }
        if (value.getNickName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNickName());
        }
      }
    };
    // UPDATE OR ABORT rewrites all four columns of the row found by userId. If a constraint is
    // hit, the statement aborts and the exception skips setTransactionSuccessful in the calling
    // method.
    this.__updateAdapterOfUserInfoEntity = new EntityDeletionOrUpdateAdapter<UserInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `user_info` SET `userId` = ?,`headImg` = ?,`chatroomsId` = ?,`nickName` = ? WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfoEntity value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getHeadImg() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHeadImg());
        }
        if (value.getChatroomsId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChatroomsId());
        }
        if (value.getNickName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNickName());
        }
        // Placeholder 5 is the WHERE key and takes the entity's own userId, so this update never
        // moves a row to a new userId. An entity with a null userId matches no row, because
        // `userId = NULL` is never true in SQL.
        if (value.getUserId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUserId());
        }
      }
    };
    // The statement deletes every row. It is shared, so each caller must acquire it and later
    // release it so that it can be reused.
    this.__preparedStmtOfDeleteUserInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from user_info";
        return _query;
      }
    };
  }

  /**
   * All entities are written in one transaction, so if one insert throws, none of the rows stay.
   * The returned list holds one row id per entity, in argument order; for example, two entities
   * give two ids.
   */
  @Override
  public List<Long> insert(UserInfoEntity... uies) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If this call throws, setTransactionSuccessful is skipped and endTransaction in the finally
      // block rolls the transaction back.
      List<Long> _result = __insertionAdapterOfUserInfoEntity.insertAndReturnIdsList(uies);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same transactional insert as the varargs overload, but it takes a List. Row ids come back in
   * list order.
   */
  @Override
  public List<Long> insert(List<UserInfoEntity> users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfUserInfoEntity.insertAndReturnIdsList(users);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handleMultiple runs the UPDATE once for each entity inside a single transaction. An entity
   * whose userId matches no row changes nothing and raises no error.
   */
  @Override
  public void update(UserInfoEntity... uies) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserInfoEntity.handleMultiple(uies);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every row in the table. An empty table is not an error.
   */
  @Override
  public void deleteUserInfo() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins. It is released in the finally block
    // after endTransaction, so it goes back to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserInfo.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUserInfo.release(_stmt);
    }
  }

  @Override
  public List<UserInfoEntity> loadAll() {
    // The query selects the whole table with no WHERE clause and no ORDER BY, so the order of the
    // rows is not fixed.
    final String _sql = "select `user_info`.`userId` AS `userId`, `user_info`.`headImg` AS `headImg`, `user_info`.`chatroomsId` AS `chatroomsId`, `user_info`.`nickName` AS `nickName` from user_info";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name, before the loop. getColumnIndexOrThrow throws
      // if a column is missing from the result.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfHeadImg = CursorUtil.getColumnIndexOrThrow(_cursor, "headImg");
      final int _cursorIndexOfChatroomsId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatroomsId");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      // The list is sized from the row count, and an empty table gives an empty list, not null.
      final List<UserInfoEntity> _result = new ArrayList<UserInfoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserInfoEntity _item;
        _item = new UserInfoEntity();
        final String _tmpUserId;
        // A NULL column comes back from getString as null and is stored on the entity unchanged.
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpHeadImg;
        _tmpHeadImg = _cursor.getString(_cursorIndexOfHeadImg);
        _item.setHeadImg(_tmpHeadImg);
        final String _tmpChatroomsId;
        _tmpChatroomsId = _cursor.getString(_cursorIndexOfChatroomsId);
        _item.setChatroomsId(_tmpChatroomsId);
        final String _tmpNickName;
        _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        _item.setNickName(_tmpNickName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query is released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Both arguments must match. A null argument binds NULL, and `= NULL` never matches, so the
   * method then returns null.
   */
  @Override
  public UserInfoEntity queryUser(String userId, String chatroomsId) {
    final String _sql = "select `user_info`.`userId` AS `userId`, `user_info`.`headImg` AS `headImg`, `user_info`.`chatroomsId` AS `chatroomsId`, `user_info`.`nickName` AS `nickName` from user_info where userId=? and chatroomsId=?";
    // The second argument, 2, is the number of bind placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (chatroomsId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatroomsId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfHeadImg = CursorUtil.getColumnIndexOrThrow(_cursor, "headImg");
      final int _cursorIndexOfChatroomsId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatroomsId");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final UserInfoEntity _result;
      // Only the first matching row is mapped. If the cursor is empty, moveToFirst returns false
      // and the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new UserInfoEntity();
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpHeadImg;
        _tmpHeadImg = _cursor.getString(_cursorIndexOfHeadImg);
        _result.setHeadImg(_tmpHeadImg);
        final String _tmpChatroomsId;
        _tmpChatroomsId = _cursor.getString(_cursorIndexOfChatroomsId);
        _result.setChatroomsId(_tmpChatroomsId);
        final String _tmpNickName;
        _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        _result.setNickName(_tmpNickName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing and releasing in the finally block frees the cursor and the query on every exit
      // path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up by userId alone. If several rows share the id, for example under different
   * chatroomsId values, only the first row the cursor returns is mapped, and the query does not
   * fix which row that is.
   */
  @Override
  public UserInfoEntity queryUser(String userId) {
    final String _sql = "select `user_info`.`userId` AS `userId`, `user_info`.`headImg` AS `headImg`, `user_info`.`chatroomsId` AS `chatroomsId`, `user_info`.`nickName` AS `nickName` from user_info where userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId binds NULL, which matches no row, so the method returns null.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfHeadImg = CursorUtil.getColumnIndexOrThrow(_cursor, "headImg");
      final int _cursorIndexOfChatroomsId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatroomsId");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final UserInfoEntity _result;
      // If no row matches, moveToFirst returns false and the method returns null instead of an
      // empty entity.
      if(_cursor.moveToFirst()) {
        _result = new UserInfoEntity();
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpHeadImg;
        _tmpHeadImg = _cursor.getString(_cursorIndexOfHeadImg);
        _result.setHeadImg(_tmpHeadImg);
        final String _tmpChatroomsId;
        _tmpChatroomsId = _cursor.getString(_cursorIndexOfChatroomsId);
        _result.setChatroomsId(_tmpChatroomsId);
        final String _tmpNickName;
        _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        _result.setNickName(_tmpNickName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query is returned on every path, including when an
      // exception is thrown.
      _cursor.close();
      _statement.release();
    }
  }
}
