/*
 * Implements the session DAO on a RoomDatabase. Writes go through a reusable insertion adapter or
 * a shared delete statement inside a transaction. Each read maps at most one row of `session` into
 * a SessionEntity, or returns null. Every method first asserts it is not inside a suspending
 * transaction. Writes call setTransactionSuccessful before endTransaction; if the statement
 * throws, the transaction ends without it and the change rolls back. Reads close their cursor and
 * release their pooled query in finally blocks, so a failed column lookup still frees both.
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
import com.jalrenix.manhuntgaychat.repository.database.entity.SessionEntity;

/**
 * Room DAO implementation for the session table; every write is wrapped in its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SessionDao_Impl implements SessionDao {
  private final RoomDatabase __db;

  // Reused for every insert; bind fills the three placeholders of createQuery in column order: id,
  // session_id, remember.
  private final EntityInsertionAdapter<SessionEntity> __insertionAdapterOfSessionEntity;

  // One DELETE statement shared across calls; each acquire is paired with a release so the
  // statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SessionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSessionEntity = new EntityInsertionAdapter<SessionEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any row that conflicts on a key and writes the new one. nullif turns
        // an id of 0 into NULL, leaving the key to SQLite for an entity whose id was never set.
        return "INSERT OR REPLACE INTO `session` (`id`,`session_id`,`remember`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SessionEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getSessionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSessionId());
        }
        final int _tmp;
        // SQLite has no boolean type, so remember is stored as 1 or 0; both reads turn any nonzero
        // value back into true.
        _tmp = value.isRemember() ? 1 : 0;
        stmt.bindLong(3, _tmp);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM session";
        return _query;
      }
    };
  }

  @Override
  public long insert(final SessionEntity session) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned id comes from this insert itself, so it is the row just written even when an
      // older row was replaced.
      long _result = __insertionAdapterOfSessionEntity.insertAndReturnId(session);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after the transaction has ended, so the statement is not handed to another
      // caller while it is still in use.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public SessionEntity getBySessionId(final String sessionId) {
    final String _sql = "SELECT * FROM session WHERE session_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and since session_id = NULL is never true in SQL, the query then finds
    // no row and the method returns null.
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final int _cursorIndexOfRemember = CursorUtil.getColumnIndexOrThrow(_cursor, "remember");
      final SessionEntity _result;
      // LIMIT 1 with moveToFirst keeps only the first match; an empty result yields null, not an
      // empty entity.
      if(_cursor.moveToFirst()) {
        _result = new SessionEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpSessionId;
        _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        _result.setSessionId(_tmpSessionId);
        final boolean _tmpRemember;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRemember);
        _tmpRemember = _tmp != 0;
        _result.setRemember(_tmpRemember);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SessionEntity getSession() {
    // No filter and no ORDER BY, so with several rows present SQLite decides which one comes back.
    final String _sql = "SELECT * FROM session LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final int _cursorIndexOfRemember = CursorUtil.getColumnIndexOrThrow(_cursor, "remember");
      final SessionEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new SessionEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpSessionId;
        _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        _result.setSessionId(_tmpSessionId);
        final boolean _tmpRemember;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRemember);
        _tmpRemember = _tmp != 0;
        _result.setRemember(_tmpRemember);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
