/*
 * Stores and reads, through Room, rows in rb_track_unblock that pair an app profile id with an
 * unblocked profile id and a timestamp. The constructor builds one insert adapter and three
 * reusable delete statements, all bound to __db. Each write method binds its arguments, runs
 * inside its own transaction and, for deletes, releases the shared statement in a finally block.
 * findByAppProfileId runs a plain query outside a transaction and maps each cursor row to a new
 * entity.
 */
package com.jalrenix.manhuntgaychat.repository.database.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.jalrenix.manhuntgaychat.repository.database.entity.RBTrackUnblockEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO implementation for rb_track_unblock; every write is wrapped in its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RBTrackUnblockEntityDao_Impl implements RBTrackUnblockEntityDao {
  private final RoomDatabase __db;

  // Shared by every insert call; it compiles the INSERT once and binds each entity into it.
  private final EntityInsertionAdapter<RBTrackUnblockEntity> __insertionAdapterOfRBTrackUnblockEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteExpiredByAppProfileId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByAppProfileId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByAppProfileAndProfileId;

  public RBTrackUnblockEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRBTrackUnblockEntity = new EntityInsertionAdapter<RBTrackUnblockEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns a new row id, while a non-zero id
        // with OR REPLACE replaces any row that conflicts on a unique constraint.
        return "INSERT OR REPLACE INTO `rb_track_unblock` (`id`,`app_profile_id`,`unblocked_profile_id`,`unblocked_timestamp`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RBTrackUnblockEntity value) {
        stmt.bindLong(1, value.getId());
        // Null strings are bound as SQL NULL, because bindString cannot take a null value.
        if (value.getAppProfileId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAppProfileId());
        }
        if (value.getUnblockedProfileId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUnblockedProfileId());
        }
        stmt.bindLong(4, value.getUnblockedTimestamp());
      }
    };
    this.__preparedStmtOfDeleteExpiredByAppProfileId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A row expires when now minus its timestamp is at least the period: with now 10000,
        // timestamp 4000 and period 6000, the difference 6000 meets the limit and the row is
        // deleted; with period 6001 it stays.
        final String _query = "DELETE FROM rb_track_unblock WHERE app_profile_id = ?  AND (? - unblocked_timestamp >= ?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByAppProfileId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM rb_track_unblock WHERE app_profile_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByAppProfileAndProfileId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM rb_track_unblock WHERE app_profile_id = ? AND unblocked_profile_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final RBTrackUnblockEntity unblockEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id reported for the inserted row; the transaction is committed only if
      // this call does not throw.
      long _result = __insertionAdapterOfRBTrackUnblockEntity.insertAndReturnId(unblockEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteExpiredByAppProfileId(final String appProfileId,
      final long currentTimestampMillis, final long periodMillis) {
    __db.assertNotSuspendingTransaction();
    // The statement is shared across callers, so it must be released after use, which the finally
    // block does even when execution fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpiredByAppProfileId.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and app_profile_id = NULL is never true in SQL, so no rows are
    // deleted.
    if (appProfileId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, appProfileId);
    }
    // Indexes follow the placeholder order in the query, so swapping the now and period bindings
    // would invert the expiry test.
    _argIndex = 2;
    _stmt.bindLong(_argIndex, currentTimestampMillis);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, periodMillis);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after the transaction has ended, so the statement is not handed to another
      // caller while still in use here.
      __preparedStmtOfDeleteExpiredByAppProfileId.release(_stmt);
    }
  }

  @Override
  public void deleteByAppProfileId(final String appProfileId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByAppProfileId.acquire();
    int _argIndex = 1;
    // As with the other deletes, binding NULL here matches no rows.
    if (appProfileId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, appProfileId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByAppProfileId.release(_stmt);
    }
  }

  @Override
  public void deleteByAppProfileAndProfileId(final String appProfileId, final String profileId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByAppProfileAndProfileId.acquire();
    int _argIndex = 1;
    if (appProfileId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, appProfileId);
    }
    _argIndex = 2;
    // Either argument being null makes the AND condition false for every row, so nothing is
    // deleted.
    if (profileId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, profileId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByAppProfileAndProfileId.release(_stmt);
    }
  }

  @Override
  public List<RBTrackUnblockEntity> findByAppProfileId(final String appProfileId) {
    final String _sql = "SELECT * FROM rb_track_unblock WHERE app_profile_id = ?";
    // Takes a pooled query sized for one argument; the finally block returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (appProfileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appProfileId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop, and an exception is thrown if
      // a column is absent.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAppProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_profile_id");
      final int _cursorIndexOfUnblockedProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "unblocked_profile_id");
      final int _cursorIndexOfUnblockedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "unblocked_timestamp");
      // Presized to the row count, so the list does not grow while rows are added.
      final List<RBTrackUnblockEntity> _result = new ArrayList<RBTrackUnblockEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RBTrackUnblockEntity _item;
        // Each row gets a fresh entity filled through setters, so no instance is shared between
        // list entries.
        _item = new RBTrackUnblockEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpAppProfileId;
        _tmpAppProfileId = _cursor.getString(_cursorIndexOfAppProfileId);
        _item.setAppProfileId(_tmpAppProfileId);
        final String _tmpUnblockedProfileId;
        _tmpUnblockedProfileId = _cursor.getString(_cursorIndexOfUnblockedProfileId);
        _item.setUnblockedProfileId(_tmpUnblockedProfileId);
        final long _tmpUnblockedTimestamp;
        _tmpUnblockedTimestamp = _cursor.getLong(_cursorIndexOfUnblockedTimestamp);
        _item.setUnblockedTimestamp(_tmpUnblockedTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both happen even if mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
