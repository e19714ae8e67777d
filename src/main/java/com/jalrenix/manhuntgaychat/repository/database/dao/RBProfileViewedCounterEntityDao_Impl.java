/*
 * Reads and writes per-owner view counters in rb_profile_view_counter (id, owner_profile_id,
 * viewed_count, count_reset_timestamp) through the RoomDatabase given to the constructor. The
 * constructor prepares insert, delete and update adapters plus two shared delete statements.
 * insert and update each run one adapter inside a transaction that commits only when no exception
 * is thrown. findByOwnerProfileId binds the owner id, reads the first matching row and maps it
 * field by field. The owner id is the only column bound as a string and checked for null on both
 * write and read.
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

import com.jalrenix.manhuntgaychat.repository.database.entity.RBlockProfileViewedCounterEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RBProfileViewedCounterEntityDao_Impl implements RBProfileViewedCounterEntityDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RBlockProfileViewedCounterEntity> __insertionAdapterOfRBlockProfileViewedCounterEntity;

  private final EntityDeletionOrUpdateAdapter<RBlockProfileViewedCounterEntity> __deletionAdapterOfRBlockProfileViewedCounterEntity;

  private final EntityDeletionOrUpdateAdapter<RBlockProfileViewedCounterEntity> __updateAdapterOfRBlockProfileViewedCounterEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByOwner;

  public RBProfileViewedCounterEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRBlockProfileViewedCounterEntity = new EntityInsertionAdapter<RBlockProfileViewedCounterEntity>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL so SQLite picks a new key; any other id replaces that row, so
        // saving a counter read back from findByOwnerProfileId overwrites it in place.
        return "INSERT OR REPLACE INTO `rb_profile_view_counter` (`id`,`owner_profile_id`,`viewed_count`,`count_reset_timestamp`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RBlockProfileViewedCounterEntity value) {
        stmt.bindLong(1, value.getId());
        // A null owner id must go through bindNull because bindString does not accept null; the
        // column then holds SQL NULL.
        if (value.getOwnerProfileId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOwnerProfileId());
        }
        stmt.bindLong(3, value.getViewedCount());
        stmt.bindLong(4, value.getCountResetTimestamp());
      }
    };
    this.__deletionAdapterOfRBlockProfileViewedCounterEntity = new EntityDeletionOrUpdateAdapter<RBlockProfileViewedCounterEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `rb_profile_view_counter` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RBlockProfileViewedCounterEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfRBlockProfileViewedCounterEntity = new EntityDeletionOrUpdateAdapter<RBlockProfileViewedCounterEntity>(__db) {
      @Override
      public String createQuery() {
        // The key is set to the same value the WHERE clause matches, so it never changes. OR
        // REPLACE only removes another row if the new values clash with a unique constraint on it.
        return "UPDATE OR REPLACE `rb_profile_view_counter` SET `id` = ?,`owner_profile_id` = ?,`viewed_count` = ?,`count_reset_timestamp` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RBlockProfileViewedCounterEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getOwnerProfileId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOwnerProfileId());
        }
        stmt.bindLong(3, value.getViewedCount());
        stmt.bindLong(4, value.getCountResetTimestamp());
        // The fifth parameter is the WHERE id, so updating a counter that was never inserted (id
        // 0) changes no row.
        stmt.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM rb_profile_view_counter";
        return _query;
      }
    };
    // Prepares a delete limited to one owner_profile_id; like every shared statement it must be
    // acquired, bound and released per use.
    this.__preparedStmtOfDeleteByOwner = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM rb_profile_view_counter WHERE owner_profile_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final RBlockProfileViewedCounterEntity counterEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id; for a new counter with id 0, this is the key SQLite assigned to
      // the inserted row.
      long _result = __insertionAdapterOfRBlockProfileViewedCounterEntity.insertAndReturnId(counterEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public RBlockProfileViewedCounterEntity findByOwnerProfileId(final String ownerProfileId) {
    final String _sql = "SELECT * FROM rb_profile_view_counter WHERE owner_profile_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null owner binds SQL NULL, and owner_profile_id = NULL is never true in SQL, so the query
    // matches nothing and the method returns null even if rows with a null owner exist.
    if (ownerProfileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ownerProfileId);
    }
    __db.assertNotSuspendingTransaction();
    // The false flag skips copying the cursor into memory, and the null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name, and getColumnIndexOrThrow throws if the table lacks
      // any of the four columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOwnerProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_profile_id");
      final int _cursorIndexOfViewedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "viewed_count");
      final int _cursorIndexOfCountResetTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "count_reset_timestamp");
      final RBlockProfileViewedCounterEntity _result;
      // No matching row leaves moveToFirst false and the method returns null, which callers must
      // treat as no counter yet for that owner.
      if (_cursor.moveToFirst()) {
        _result = new RBlockProfileViewedCounterEntity();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        final String _tmpOwnerProfileId;
        // The isNull check keeps a SQL NULL owner as a Java null; the long columns are read
        // directly.
        if (_cursor.isNull(_cursorIndexOfOwnerProfileId)) {
          _tmpOwnerProfileId = null;
        } else {
          _tmpOwnerProfileId = _cursor.getString(_cursorIndexOfOwnerProfileId);
        }
        _result.setOwnerProfileId(_tmpOwnerProfileId);
        _result.setViewedCount(_cursor.getLong(_cursorIndexOfViewedCount));
        _result.setCountResetTimestamp(_cursor.getLong(_cursorIndexOfCountResetTimestamp));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and returning the query to its pool happen in finally, so neither leaks
      // when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void update(final RBlockProfileViewedCounterEntity counterEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row count from handle is discarded, so an update that matched no id is silent.
      __updateAdapterOfRBlockProfileViewedCounterEntity.handle(counterEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns an empty list because the entity uses only longs and a string, so no type converters
  // are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
