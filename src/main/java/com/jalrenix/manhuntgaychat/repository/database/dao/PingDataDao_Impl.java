/*
 * Stores and reads rows of the ping_data table through the RoomDatabase passed to the constructor.
 * Each row is a snapshot of counters (buddies, unread messages, notifications, track list,
 * conversations left) with a timestamp. The constructor builds the SQL adapters and shared
 * statement once. insert, update and deleteAll each run one of them inside a transaction that
 * commits only when no exception is thrown. getLatest maps the first row of a plain query back
 * into a PingDataEntity. Every public method first checks that the caller is not inside a
 * suspending transaction.
 */
package com.jalrenix.manhuntgaychat.repository.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalrenix.manhuntgaychat.repository.database.entity.PingDataEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PingDataDao_Impl implements PingDataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PingDataEntity> __insertionAdapterOfPingDataEntity;

  private final EntityDeletionOrUpdateAdapter<PingDataEntity> __deletionAdapterOfPingDataEntity;

  private final EntityDeletionOrUpdateAdapter<PingDataEntity> __updateAdapterOfPingDataEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PingDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh key for a new entity.
    // A nonzero id, say 5, makes INSERT OR REPLACE overwrite the existing row 5 instead.
    this.__insertionAdapterOfPingDataEntity = new EntityInsertionAdapter<PingDataEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ping_data` (`id`,`timestamp`,`buddies`,`unread_message_count`,`notifications_count`,`track_list_count`,`conversations_left`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PingDataEntity value) {
        // Bind positions must follow the column order in createQuery; because every value is a
        // long, swapping two calls would store counters in the wrong columns without any error.
        stmt.bindLong(1, value.getPingDataId());
        stmt.bindLong(2, value.getTimestamp());
        stmt.bindLong(3, value.getBuddies());
        stmt.bindLong(4, value.getUnreadMessageCount());
        stmt.bindLong(5, value.getNotificationsCount());
        stmt.bindLong(6, value.getTrackListCount());
        stmt.bindLong(7, value.getConversationsLeft());
      }
    };
    this.__deletionAdapterOfPingDataEntity = new EntityDeletionOrUpdateAdapter<PingDataEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ping_data` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PingDataEntity value) {
        stmt.bindLong(1, value.getPingDataId());
      }
    };
    this.__updateAdapterOfPingDataEntity = new EntityDeletionOrUpdateAdapter<PingDataEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE only matters if the new values clash with another row's unique constraint; in
        // that case the clashing row is removed instead of the update failing.
        return "UPDATE OR REPLACE `ping_data` SET `id` = ?,`timestamp` = ?,`buddies` = ?,`unread_message_count` = ?,`notifications_count` = ?,`track_list_count` = ?,`conversations_left` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PingDataEntity value) {
        stmt.bindLong(1, value.getPingDataId());
        stmt.bindLong(2, value.getTimestamp());
        stmt.bindLong(3, value.getBuddies());
        stmt.bindLong(4, value.getUnreadMessageCount());
        stmt.bindLong(5, value.getNotificationsCount());
        stmt.bindLong(6, value.getTrackListCount());
        stmt.bindLong(7, value.getConversationsLeft());
        // The eighth parameter feeds the WHERE clause and uses the same id as the first, so the
        // key never changes, and an entity whose id is not in the table updates nothing.
        stmt.bindLong(8, value.getPingDataId());
      }
    };
    // One compiled DELETE statement is reused across deleteAll calls, so every acquire must be
    // paired with a release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ping_data";
        return _query;
      }
    };
  }

  @Override
  public long insert(final PingDataEntity pingData) {
    // Throws when called from a thread holding a suspending (coroutine) transaction, where a
    // blocking transaction here could deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the written row, which is how a caller learns the key
      // assigned when the entity's id was 0.
      long _result = __insertionAdapterOfPingDataEntity.insertAndReturnId(pingData);
      // Marked successful only after the write returns; if insertAndReturnId throws,
      // endTransaction in finally rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PingDataEntity pingData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, but it is discarded, so the caller cannot tell
      // whether a row with that id existed.
      __updateAdapterOfPingDataEntity.handle(pingData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so the shared statement is returned for reuse even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public PingDataEntity getLatest() {
    // Without ORDER BY, the row returned is whichever one SQLite yields first. The result is a
    // single well-defined snapshot only while the table holds one row, as deleteAll followed by
    // insert leaves it.
    final String _sql = "SELECT * FROM ping_data LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false flag skips copying the cursor into memory, and the null means no cancellation
    // signal, so the cursor reads straight from the database until closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by column name once before reading; getColumnIndexOrThrow throws if
      // the table lacks one of these columns.
      final int _cursorIndexOfPingDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfBuddies = CursorUtil.getColumnIndexOrThrow(_cursor, "buddies");
      final int _cursorIndexOfUnreadMessageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_message_count");
      final int _cursorIndexOfNotificationsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "notifications_count");
      final int _cursorIndexOfTrackListCount = CursorUtil.getColumnIndexOrThrow(_cursor, "track_list_count");
      final int _cursorIndexOfConversationsLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "conversations_left");
      final PingDataEntity _result;
      // An empty table makes moveToFirst return false, so the method returns null and callers must
      // handle that.
      if (_cursor.moveToFirst()) {
        final PingDataEntity _tmpResult = new PingDataEntity();
        _result = _tmpResult;
        _result.setPingDataId(_cursor.getLong(_cursorIndexOfPingDataId));
        _result.setTimestamp(_cursor.getLong(_cursorIndexOfTimestamp));
        _result.setBuddies(_cursor.getLong(_cursorIndexOfBuddies));
        _result.setUnreadMessageCount(_cursor.getLong(_cursorIndexOfUnreadMessageCount));
        _result.setNotificationsCount(_cursor.getLong(_cursorIndexOfNotificationsCount));
        _result.setTrackListCount(_cursor.getLong(_cursorIndexOfTrackListCount));
        _result.setConversationsLeft(_cursor.getLong(_cursorIndexOfConversationsLeft));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query object returned to its pool in finally, even if mapping
      // a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps to a plain long, so no type converters are
  // needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
