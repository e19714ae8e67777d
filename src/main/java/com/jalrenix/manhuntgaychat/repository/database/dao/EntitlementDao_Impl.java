/*
 * Carries out EntitlementDao against SQLite through Room, storing an EntitlementEntity of flags,
 * limits and counters in the entitlement table. The constructor prepares insert, delete and update
 * adapters plus a shared DELETE-all statement, all tied to the RoomDatabase in __db. Each write
 * method wraps one of these in its own transaction, and getEntitlement maps the first cursor row
 * back into a new entity. Booleans are bound as 1 or 0 and read back as nonzero, and all other
 * fields are integers. The only value that can reach the table as NULL is an id of 0, through
 * nullif.
 */
package com.jalrenix.manhuntgaychat.repository.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalrenix.manhuntgaychat.repository.database.entity.EntitlementEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EntitlementDao_Impl implements EntitlementDao {
  // Every adapter and query runs against this database, which also owns the per-call transactions.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EntitlementEntity> __insertionAdapterOfEntitlementEntity;

  private final EntityDeletionOrUpdateAdapter<EntitlementEntity> __deletionAdapterOfEntitlementEntity;

  private final EntityDeletionOrUpdateAdapter<EntitlementEntity> __updateAdapterOfEntitlementEntity;

  // Reused DELETE statement that deleteAll acquires before its transaction and releases after it
  // ends.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public EntitlementDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEntitlementEntity = new EntityInsertionAdapter<EntitlementEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so the database supplies the key. A nonzero id
        // targets that row, and OR REPLACE removes any clashing row first.
        return "INSERT OR REPLACE INTO `entitlement` (`id`,`full_view`,`block`,`block_limit`,`block_count`,`unlock`,`profile_views_remaining`,`buddy_limit`,`buddy_count`,`paid_member`,`can_set_no_primary`,`pic_limit`,`locations_2_ui`,`conversation_limit_count`,`can_initiate_call`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final EntitlementEntity value) {
        // The 15 placeholders must follow the column list in createQuery in the same order; a new
        // column needs both changed together.
        stmt.bindLong(1, value.getEntitlementId());
        // Flags are stored as 1 for true and 0 for false.
        final int _tmp = value.isFullView() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1 = value.isBlocked() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        // Limits and counts are bound unchanged, with no range check here, so a negative value is
        // stored as given.
        stmt.bindLong(4, value.getBlockLimit());
        stmt.bindLong(5, value.getBlockCount());
        final int _tmp_2 = value.isUnlocked() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        stmt.bindLong(7, value.getProfileViewsRemaining());
        stmt.bindLong(8, value.getBuddyLimit());
        stmt.bindLong(9, value.getBuddyCount());
        final int _tmp_3 = value.isPaidMember() ? 1 : 0;
        stmt.bindLong(10, _tmp_3);
        final int _tmp_4 = value.isCanSetNoPrimary() ? 1 : 0;
        stmt.bindLong(11, _tmp_4);
        stmt.bindLong(12, value.getPicLimit());
        final int _tmp_5 = value.isLocations2Ui() ? 1 : 0;
        stmt.bindLong(13, _tmp_5);
        stmt.bindLong(14, value.getConversationLimitCount());
        final int _tmp_6 = value.isCanInitiateCall() ? 1 : 0;
        stmt.bindLong(15, _tmp_6);
      }
    };
    this.__deletionAdapterOfEntitlementEntity = new EntityDeletionOrUpdateAdapter<EntitlementEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `entitlement` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final EntitlementEntity value) {
        stmt.bindLong(1, value.getEntitlementId());
      }
    };
    this.__updateAdapterOfEntitlementEntity = new EntityDeletionOrUpdateAdapter<EntitlementEntity>(__db) {
      @Override
      public String createQuery() {
        // id is bound both in SET and in WHERE with the same value, so the key itself never
        // changes. OR REPLACE drops another row if the new values break one of its unique
        // constraints.
        return "UPDATE OR REPLACE `entitlement` SET `id` = ?,`full_view` = ?,`block` = ?,`block_limit` = ?,`block_count` = ?,`unlock` = ?,`profile_views_remaining` = ?,`buddy_limit` = ?,`buddy_count` = ?,`paid_member` = ?,`can_set_no_primary` = ?,`pic_limit` = ?,`locations_2_ui` = ?,`conversation_limit_count` = ?,`can_initiate_call` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final EntitlementEntity value) {
        stmt.bindLong(1, value.getEntitlementId());
        final int _tmp = value.isFullView() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1 = value.isBlocked() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        stmt.bindLong(4, value.getBlockLimit());
        stmt.bindLong(5, value.getBlockCount());
        final int _tmp_2 = value.isUnlocked() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        stmt.bindLong(7, value.getProfileViewsRemaining());
        stmt.bindLong(8, value.getBuddyLimit());
        stmt.bindLong(9, value.getBuddyCount());
        final int _tmp_3 = value.isPaidMember() ? 1 : 0;
        stmt.bindLong(10, _tmp_3);
        final int _tmp_4 = value.isCanSetNoPrimary() ? 1 : 0;
        stmt.bindLong(11, _tmp_4);
        stmt.bindLong(12, value.getPicLimit());
        final int _tmp_5 = value.isLocations2Ui() ? 1 : 0;
        stmt.bindLong(13, _tmp_5);
        stmt.bindLong(14, value.getConversationLimitCount());
        final int _tmp_6 = value.isCanInitiateCall() ? 1 : 0;
        stmt.bindLong(15, _tmp_6);
        // Position 16 is the WHERE id; if no row has it, the update writes nothing.
        stmt.bindLong(16, value.getEntitlementId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There are no parameters, so the shared statement runs again without rebinding.
        final String _query = "DELETE FROM entitlement";
        return _query;
      }
    };
  }

  @Override
  public void update(final EntitlementEntity entitlement) {
    // Room check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // If handle throws, setTransactionSuccessful is skipped and endTransaction rolls the change
    // back.
    __db.beginTransaction();
    try {
      __updateAdapterOfEntitlementEntity.handle(entitlement);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final EntitlementEntity entitlement) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports for the insert, which for an entity id of 0 is the key
      // the database picked.
      final long _result = __insertionAdapterOfEntitlementEntity.insertAndReturnId(entitlement);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it ends, so the statement
    // returns to the pool even on failure.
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
  public EntitlementEntity getEntitlement() {
    final String _sql = "SELECT * FROM entitlement LIMIT 1";
    // Zero bind arguments, because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor and pooled query are released in finally on every path.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name first; a missing or renamed column throws instead of
      // misreading data.
      final int _cursorIndexOfEntitlementId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFullView = CursorUtil.getColumnIndexOrThrow(_cursor, "full_view");
      final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "block");
      final int _cursorIndexOfBlockLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "block_limit");
      final int _cursorIndexOfBlockCount = CursorUtil.getColumnIndexOrThrow(_cursor, "block_count");
      final int _cursorIndexOfUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock");
      final int _cursorIndexOfProfileViewsRemaining = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_views_remaining");
      final int _cursorIndexOfBuddyLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "buddy_limit");
      final int _cursorIndexOfBuddyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "buddy_count");
      final int _cursorIndexOfPaidMember = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_member");
      final int _cursorIndexOfCanSetNoPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "can_set_no_primary");
      final int _cursorIndexOfPicLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "pic_limit");
      final int _cursorIndexOfLocations2Ui = CursorUtil.getColumnIndexOrThrow(_cursor, "locations_2_ui");
      final int _cursorIndexOfConversationLimitCount = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_limit_count");
      final int _cursorIndexOfCanInitiateCall = CursorUtil.getColumnIndexOrThrow(_cursor, "can_initiate_call");
      final EntitlementEntity _result;
      // An empty table makes moveToFirst fail, so the caller gets null and must handle it.
      if (_cursor.moveToFirst()) {
        _result = new EntitlementEntity();
        _result.setEntitlementId(_cursor.getLong(_cursorIndexOfEntitlementId));
        final boolean _tmpFullView;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFullView);
        // Any nonzero value reads as true, and only 0 reads as false.
        _tmpFullView = _tmp != 0;
        _result.setFullView(_tmpFullView);
        final boolean _tmpBlocked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfBlocked);
        _tmpBlocked = _tmp_1 != 0;
        _result.setBlocked(_tmpBlocked);
        // Limits and counts come back as the long values that were stored, with no null check.
        _result.setBlockLimit(_cursor.getLong(_cursorIndexOfBlockLimit));
        _result.setBlockCount(_cursor.getLong(_cursorIndexOfBlockCount));
        final boolean _tmpUnlocked;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfUnlocked);
        _tmpUnlocked = _tmp_2 != 0;
        _result.setUnlocked(_tmpUnlocked);
        _result.setProfileViewsRemaining(_cursor.getLong(_cursorIndexOfProfileViewsRemaining));
        _result.setBuddyLimit(_cursor.getLong(_cursorIndexOfBuddyLimit));
        _result.setBuddyCount(_cursor.getLong(_cursorIndexOfBuddyCount));
        final boolean _tmpPaidMember;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfPaidMember);
        _tmpPaidMember = _tmp_3 != 0;
        _result.setPaidMember(_tmpPaidMember);
        final boolean _tmpCanSetNoPrimary;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfCanSetNoPrimary);
        _tmpCanSetNoPrimary = _tmp_4 != 0;
        _result.setCanSetNoPrimary(_tmpCanSetNoPrimary);
        _result.setPicLimit(_cursor.getLong(_cursorIndexOfPicLimit));
        final boolean _tmpLocations2Ui;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfLocations2Ui);
        _tmpLocations2Ui = _tmp_5 != 0;
        _result.setLocations2Ui(_tmpLocations2Ui);
        _result.setConversationLimitCount(_cursor.getLong(_cursorIndexOfConversationLimitCount));
        final boolean _tmpCanInitiateCall;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfCanInitiateCall);
        _tmpCanInitiateCall = _tmp_6 != 0;
        _result.setCanInitiateCall(_tmpCanInitiateCall);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty list: all fields are plain integers, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
