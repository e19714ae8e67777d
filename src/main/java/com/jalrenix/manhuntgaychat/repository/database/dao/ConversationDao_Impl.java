/*
 * Carries out ConversationDao against SQLite through Room. Each write binds a ConversationEntity
 * onto a prepared statement and runs it inside its own transaction, and the lookup maps one cursor
 * row back into a new entity. The constructor builds three entity adapters (insert, delete,
 * update) and one shared statement for clearing the table, all tied to the RoomDatabase held in
 * __db. Booleans are stored as the integers 1 and 0, and null strings as SQL NULL. The column
 * names used for binding and reading must match the conversation table, or getColumnIndexOrThrow
 * fails at query time.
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

import com.jalrenix.manhuntgaychat.repository.database.entity.ConversationEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ConversationDao_Impl implements ConversationDao {
  // Every adapter and query runs against this database. It also owns the transaction that each DAO
  // method opens and closes.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ConversationEntity> __insertionAdapterOfConversationEntity;

  private final EntityDeletionOrUpdateAdapter<ConversationEntity> __deletionAdapterOfConversationEntity;

  private final EntityDeletionOrUpdateAdapter<ConversationEntity> __updateAdapterOfConversationEntity;

  // Reused DELETE statement: acquire hands out a compiled statement and release must follow, so
  // deleteAll does both around its transaction.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ConversationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConversationEntity = new EntityInsertionAdapter<ConversationEntity>(__db) {
      @Override
      public String createQuery() {
        // The id goes through nullif(?, 0), so an entity whose id is still 0 is written with a
        // NULL id and the database supplies the key. Any other id targets that row, and OR REPLACE
        // deletes a clashing row before inserting.
        return "INSERT OR REPLACE INTO `conversation` (`id`,`owner_profile_id`,`partner_profile_id`,`partner_username`,`last_message_favorite`,`owner_avatar`,`partner_avatar`,`count_unread_messages`,`last_message`,`last_message_type`,`last_message_tymestamp`,`last_message_read`,`buddy`,`unlocked`,`unlocked_for`,`last_message_mine`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final ConversationEntity value) {
        // Placeholders 1 to 16 must follow the column list in createQuery exactly; adding or
        // moving a column means changing both in step.
        stmt.bindLong(1, value.getConversationId());
        // Each nullable string column gets an explicit NULL when its getter returns null, instead
        // of a string bind.
        if (value.getOwnerProfileId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOwnerProfileId());
        }
        if (value.getPartnerProfileId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPartnerProfileId());
        }
        if (value.getPartnerUsername() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPartnerUsername());
        }
        // Booleans are stored as 1 for true and 0 for false; findByPartnerProfileId reads any
        // nonzero value back as true.
        final int _tmp = value.isLastMessageFavorite() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getOwnerAvatar() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOwnerAvatar());
        }
        if (value.getPartnerAvatar() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPartnerAvatar());
        }
        // The unread count, message type and timestamp are bound as integers with no null branch.
        stmt.bindLong(8, value.getCountUnreadMessages());
        if (value.getLastMessage() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLastMessage());
        }
        stmt.bindLong(10, value.getLastMessageType());
        stmt.bindLong(11, value.getLastMessageTimestamp());
        final int _tmp_1 = value.isLastMessageRead() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        final int _tmp_2 = value.isBuddy() ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        final int _tmp_3 = value.isUnlocked() ? 1 : 0;
        stmt.bindLong(14, _tmp_3);
        final int _tmp_4 = value.isUnlockedFor() ? 1 : 0;
        stmt.bindLong(15, _tmp_4);
        final int _tmp_5 = value.isLastMessageMine() ? 1 : 0;
        stmt.bindLong(16, _tmp_5);
      }
    };
    this.__deletionAdapterOfConversationEntity = new EntityDeletionOrUpdateAdapter<ConversationEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on id alone. The other fields of the passed entity play no part, and an
        // id that matches no row deletes nothing.
        return "DELETE FROM `conversation` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final ConversationEntity value) {
        stmt.bindLong(1, value.getConversationId());
      }
    };
    this.__updateAdapterOfConversationEntity = new EntityDeletionOrUpdateAdapter<ConversationEntity>(__db) {
      @Override
      public String createQuery() {
        // id appears twice: SET writes the entity's id and WHERE selects the row by that same id,
        // so the key stays as it was. With OR REPLACE, if the new values break a unique constraint
        // held by another row, that other row is removed.
        return "UPDATE OR REPLACE `conversation` SET `id` = ?,`owner_profile_id` = ?,`partner_profile_id` = ?,`partner_username` = ?,`last_message_favorite` = ?,`owner_avatar` = ?,`partner_avatar` = ?,`count_unread_messages` = ?,`last_message` = ?,`last_message_type` = ?,`last_message_tymestamp` = ?,`last_message_read` = ?,`buddy` = ?,`unlocked` = ?,`unlocked_for` = ?,`last_message_mine` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final ConversationEntity value) {
        // Positions 1 to 16 mirror the insert binding; position 17 feeds the WHERE clause.
        stmt.bindLong(1, value.getConversationId());
        if (value.getOwnerProfileId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOwnerProfileId());
        }
        if (value.getPartnerProfileId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPartnerProfileId());
        }
        if (value.getPartnerUsername() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPartnerUsername());
        }
        final int _tmp = value.isLastMessageFavorite() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getOwnerAvatar() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOwnerAvatar());
        }
        if (value.getPartnerAvatar() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPartnerAvatar());
        }
        stmt.bindLong(8, value.getCountUnreadMessages());
        if (value.getLastMessage() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLastMessage());
        }
        stmt.bindLong(10, value.getLastMessageType());
        stmt.bindLong(11, value.getLastMessageTimestamp());
        final int _tmp_1 = value.isLastMessageRead() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        final int _tmp_2 = value.isBuddy() ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        final int _tmp_3 = value.isUnlocked() ? 1 : 0;
        stmt.bindLong(14, _tmp_3);
        final int _tmp_4 = value.isUnlockedFor() ? 1 : 0;
        stmt.bindLong(15, _tmp_4);
        final int _tmp_5 = value.isLastMessageMine() ? 1 : 0;
        stmt.bindLong(16, _tmp_5);
        // Same id as position 1, so an entity whose id matches no row updates nothing.
        stmt.bindLong(17, value.getConversationId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The SQL has no parameters, so the shared statement is reused without rebinding.
        final String _query = "DELETE FROM conversation";
        return _query;
      }
    };
  }

  @Override
  public long insert(final ConversationEntity entity) {
    // Room check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the write all-or-nothing: if insertAndReturnId throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the work back.
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports for the inserted row. For an entity whose id was 0, this
      // is the key the database chose.
      final long _result = __insertionAdapterOfConversationEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ConversationEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the id and runs the DELETE; the count of affected rows is not passed back to
      // the caller.
      __deletionAdapterOfConversationEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it returns to the pool even when the delete throws.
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
  public void update(final ConversationEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE for the entity's id. If no row has that id, nothing is written and no
      // error is raised.
      __updateAdapterOfConversationEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ConversationEntity findByPartnerProfileId(final String profileId) {
    final String _sql = "SELECT * FROM conversation WHERE partner_profile_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null profileId binds NULL, and partner_profile_id = NULL is never true in SQL. The method
    // then returns null even if rows with a NULL partner id exist.
    if (profileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileId);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor and the pooled query are both released in finally, whether reading succeeds or
    // throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once, before reading, so a renamed or missing column
      // throws here rather than filling the wrong field.
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOwnerProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_profile_id");
      final int _cursorIndexOfPartnerProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "partner_profile_id");
      final int _cursorIndexOfPartnerUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "partner_username");
      final int _cursorIndexOfLastMessageFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_favorite");
      final int _cursorIndexOfOwnerAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_avatar");
      final int _cursorIndexOfPartnerAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "partner_avatar");
      final int _cursorIndexOfCountUnreadMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "count_unread_messages");
      final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message");
      final int _cursorIndexOfLastMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_type");
      final int _cursorIndexOfLastMessageTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_tymestamp");
      final int _cursorIndexOfLastMessageRead = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_read");
      final int _cursorIndexOfBuddy = CursorUtil.getColumnIndexOrThrow(_cursor, "buddy");
      final int _cursorIndexOfUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked");
      final int _cursorIndexOfUnlockedFor = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_for");
      final int _cursorIndexOfLastMessageMine = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_mine");
      final ConversationEntity _result;
      // With no matching row, moveToFirst fails and the method returns null, so callers must
      // handle a null result.
      if (_cursor.moveToFirst()) {
        _result = new ConversationEntity();
        _result.setConversationId(_cursor.getLong(_cursorIndexOfConversationId));
        final String _tmpOwnerProfileId;
        if (_cursor.isNull(_cursorIndexOfOwnerProfileId)) {
          _tmpOwnerProfileId = null;
        } else {
          _tmpOwnerProfileId = _cursor.getString(_cursorIndexOfOwnerProfileId);
        }
        _result.setOwnerProfileId(_tmpOwnerProfileId);
        final String _tmpPartnerProfileId;
        if (_cursor.isNull(_cursorIndexOfPartnerProfileId)) {
          _tmpPartnerProfileId = null;
        } else {
          _tmpPartnerProfileId = _cursor.getString(_cursorIndexOfPartnerProfileId);
        }
        _result.setPartnerProfileId(_tmpPartnerProfileId);
        final String _tmpPartnerUsername;
        if (_cursor.isNull(_cursorIndexOfPartnerUsername)) {
          _tmpPartnerUsername = null;
        } else {
          _tmpPartnerUsername = _cursor.getString(_cursorIndexOfPartnerUsername);
        }
        _result.setPartnerUsername(_tmpPartnerUsername);
        final boolean _tmpLastMessageFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLastMessageFavorite);
        // Any nonzero stored value counts as true, so 1 or 2 both give true and only 0 gives
        // false.
        _tmpLastMessageFavorite = _tmp != 0;
        _result.setLastMessageFavorite(_tmpLastMessageFavorite);
        final String _tmpOwnerAvatar;
        if (_cursor.isNull(_cursorIndexOfOwnerAvatar)) {
          _tmpOwnerAvatar = null;
        } else {
          _tmpOwnerAvatar = _cursor.getString(_cursorIndexOfOwnerAvatar);
        }
        _result.setOwnerAvatar(_tmpOwnerAvatar);
        final String _tmpPartnerAvatar;
        if (_cursor.isNull(_cursorIndexOfPartnerAvatar)) {
          _tmpPartnerAvatar = null;
        } else {
          _tmpPartnerAvatar = _cursor.getString(_cursorIndexOfPartnerAvatar);
        }
        _result.setPartnerAvatar(_tmpPartnerAvatar);
        // The numeric columns are read with no null check, unlike the string columns around them.
        _result.setCountUnreadMessages(_cursor.getLong(_cursorIndexOfCountUnreadMessages));
        final String _tmpLastMessage;
        if (_cursor.isNull(_cursorIndexOfLastMessage)) {
          _tmpLastMessage = null;
        } else {
          _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
        }
        _result.setLastMessage(_tmpLastMessage);
        _result.setLastMessageType(_cursor.getInt(_cursorIndexOfLastMessageType));
        _result.setLastMessageTimestamp(_cursor.getLong(_cursorIndexOfLastMessageTimestamp));
        final boolean _tmpLastMessageRead;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfLastMessageRead);
        _tmpLastMessageRead = _tmp_1 != 0;
        _result.setLastMessageRead(_tmpLastMessageRead);
        final boolean _tmpBuddy;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfBuddy);
        _tmpBuddy = _tmp_2 != 0;
        _result.setBuddy(_tmpBuddy);
        final boolean _tmpUnlocked;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfUnlocked);
        _tmpUnlocked = _tmp_3 != 0;
        _result.setUnlocked(_tmpUnlocked);
        final boolean _tmpUnlockedFor;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfUnlockedFor);
        _tmpUnlockedFor = _tmp_4 != 0;
        _result.setUnlockedFor(_tmpUnlockedFor);
        final boolean _tmpLastMessageMine;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfLastMessageMine);
        _tmpLastMessageMine = _tmp_5 != 0;
        _result.setLastMessageMine(_tmpLastMessageMine);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty list: every field maps directly to a SQLite integer or text value, so no type converters
  // are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
