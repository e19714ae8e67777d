/*
 * Performs storage for the message table on one Room database. The constructor compiles insert,
 * update and delete adapters plus a shared DELETE-all statement, and each write method runs one of
 * them inside its own transaction, which rolls back if an exception escapes. The two reads bind
 * the conversation id, plus the timestamp for the single lookup, into a pooled query and copy each
 * row field by field into MessageEntity objects. getByConversationId returns a newest-first list
 * that is empty when nothing matches, while getByConversationIdAndTimestamp returns one message or
 * null.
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

import com.jalrenix.manhuntgaychat.repository.database.entity.MessageEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageDao_Impl implements MessageDao {
    // The database shared by every adapter and query here; all transactions are begun and ended on
    // it.
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<MessageEntity> __insertionAdapterOfMessageEntity;

    private final EntityDeletionOrUpdateAdapter<MessageEntity> __deletionAdapterOfMessageEntity;

    private final EntityDeletionOrUpdateAdapter<MessageEntity> __updateAdapterOfMessageEntity;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public MessageDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMessageEntity = new EntityInsertionAdapter<MessageEntity>(__db) {
            @Override
            public String createQuery() {
                // An entity with id 0 is written with a NULL id. One with id 42 keeps 42 and,
                // through OR REPLACE, replaces any row it collides with on a unique or primary key
                // instead of failing.
                return "INSERT OR REPLACE INTO `message` (`id`,`conversation_entity_id`,`timestamp`,`message_type`,`owner`,`message`,`message_partner_uid`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MessageEntity value) {
                // There are seven positions in column order. owner becomes 1 or 0, and message and
                // message_partner_uid use bindNull when absent because bindString rejects null.
                stmt.bindLong(1, value.getMessageId());
                stmt.bindLong(2, value.getConversationEntityId());
                stmt.bindLong(3, value.getTimestamp());
                stmt.bindLong(4, value.getMessageType());
                final int _tmp;
                _tmp = value.isOwner() ? 1 : 0;
                stmt.bindLong(5, _tmp);
                if (value.getMessage() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getMessage());
                }
                if (value.getMessagePartnerUid() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getMessagePartnerUid());
                }
            }
        };
        this.__deletionAdapterOfMessageEntity = new EntityDeletionOrUpdateAdapter<MessageEntity>(__db) {
            @Override
            public String createQuery() {
                // Only the id is bound, so two entities with the same id delete the same row
                // whatever their other fields hold.
                return "DELETE FROM `message` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MessageEntity value) {
                stmt.bindLong(1, value.getMessageId());
            }
        };
        this.__updateAdapterOfMessageEntity = new EntityDeletionOrUpdateAdapter<MessageEntity>(__db) {
            @Override
            public String createQuery() {
                // id appears in both SET and WHERE with the same value, so the row keeps its id.
                // OR REPLACE deletes another row that the new values would collide with on a
                // unique constraint instead of aborting.
                return "UPDATE OR REPLACE `message` SET `id` = ?,`conversation_entity_id` = ?,`timestamp` = ?,`message_type` = ?,`owner` = ?,`message` = ?,`message_partner_uid` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MessageEntity value) {
                stmt.bindLong(1, value.getMessageId());
                stmt.bindLong(2, value.getConversationEntityId());
                stmt.bindLong(3, value.getTimestamp());
                stmt.bindLong(4, value.getMessageType());
                final int _tmp;
                _tmp = value.isOwner() ? 1 : 0;
                stmt.bindLong(5, _tmp);
                if (value.getMessage() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getMessage());
                }
                if (value.getMessagePartnerUid() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getMessagePartnerUid());
                }
                // Position 8 is the WHERE id and is read from the same getter as position 1.
                stmt.bindLong(8, value.getMessageId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM message";
                return _query;
            }
        };
    }

    @Override
    public long insert(final MessageEntity li) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the new row id. setTransactionSuccessful is reached only without an
            // exception, so endTransaction commits in that case and rolls back otherwise.
            final long _result = __insertionAdapterOfMessageEntity.insertAndReturnId(li);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final MessageEntity li) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle runs the UPDATE for this one entity and its affected-row count is ignored, so
            // an id with no row changes nothing and reports nothing.
            __updateAdapterOfMessageEntity.handle(li);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final MessageEntity li) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Deleting an entity whose id is not stored removes zero rows without an error.
            __deletionAdapterOfMessageEntity.handle(li);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before beginTransaction and released after endTransaction, so
        // it returns to its cache even if the delete throws.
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
    public List<MessageEntity> getByConversationId(final long conversationId) {
        // DESC puts the largest timestamp first; messages with equal timestamps come back in no
        // fixed order relative to each other.
        final String _sql = "SELECT * FROM message WHERE conversation_entity_id = ? ORDER BY timestamp DESC";
        // The query comes from a pool sized for one argument and is released in finally after the
        // cursor closes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, conversationId);
        __db.assertNotSuspendingTransaction();
        // false returns the cursor without a copy, and null supplies no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are resolved by name once before rows are read; any missing column
            // throws rather than being read from a wrong position.
            final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfConversationEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_entity_id");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "message_type");
            final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _cursorIndexOfMessagePartnerUid = CursorUtil.getColumnIndexOrThrow(_cursor, "message_partner_uid");
            // The list is presized to the row count, so a conversation with no messages gives an
            // empty list, not null.
            final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final MessageEntity _item;
                _item = new MessageEntity();
                final long _tmpMessageId;
                _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
                _item.setMessageId(_tmpMessageId);
                final long _tmpConversationEntityId;
                _tmpConversationEntityId = _cursor.getLong(_cursorIndexOfConversationEntityId);
                _item.setConversationEntityId(_tmpConversationEntityId);
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                _item.setTimestamp(_tmpTimestamp);
                final int _tmpMessageType;
                _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
                _item.setMessageType(_tmpMessageType);
                final boolean _tmpIsOwner;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfOwner);
                // Any non-zero stored value reads as true; only 0 gives false.
                _tmpIsOwner = _tmp != 0;
                _item.setOwner(_tmpIsOwner);
                final String _tmpMessage;
                // A NULL text column maps to Java null rather than an empty string.
                if (_cursor.isNull(_cursorIndexOfMessage)) {
                    _tmpMessage = null;
                } else {
                    _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                }
                _item.setMessage(_tmpMessage);
                final String _tmpMessagePartnerUid;
                if (_cursor.isNull(_cursorIndexOfMessagePartnerUid)) {
                    _tmpMessagePartnerUid = null;
                } else {
                    _tmpMessagePartnerUid = _cursor.getString(_cursorIndexOfMessagePartnerUid);
                }
                _item.setMessagePartnerUid(_tmpMessagePartnerUid);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public MessageEntity getByConversationIdAndTimestamp(final long conversationId, final long time) {
        // Both values must match exactly, so a timestamp off by one unit finds nothing. If several
        // messages share the timestamp, LIMIT 1 returns one of them with no guaranteed choice.
        final String _sql = "SELECT * FROM message WHERE conversation_entity_id = ? AND timestamp = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, conversationId);
        // Arguments are bound by 1-based position: 1 is the conversation id and 2 is the
        // timestamp, matching the order of the placeholders.
        _argIndex = 2;
        _statement.bindLong(_argIndex, time);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfConversationEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_entity_id");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "message_type");
            final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _cursorIndexOfMessagePartnerUid = CursorUtil.getColumnIndexOrThrow(_cursor, "message_partner_uid");
            final MessageEntity _result;
            // moveToFirst is false when no row matched, which gives a null result.
            if(_cursor.moveToFirst()) {
                _result = new MessageEntity();
                final long _tmpMessageId;
                _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
                _result.setMessageId(_tmpMessageId);
                final long _tmpConversationEntityId;
                _tmpConversationEntityId = _cursor.getLong(_cursorIndexOfConversationEntityId);
                _result.setConversationEntityId(_tmpConversationEntityId);
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                _result.setTimestamp(_tmpTimestamp);
                final int _tmpMessageType;
                _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
                _result.setMessageType(_tmpMessageType);
                final boolean _tmpIsOwner;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfOwner);
                _tmpIsOwner = _tmp != 0;
                _result.setOwner(_tmpIsOwner);
                final String _tmpMessage;
                if (_cursor.isNull(_cursorIndexOfMessage)) {
                    _tmpMessage = null;
                } else {
                    _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                }
                _result.setMessage(_tmpMessage);
                final String _tmpMessagePartnerUid;
                if (_cursor.isNull(_cursorIndexOfMessagePartnerUid)) {
                    _tmpMessagePartnerUid = null;
                } else {
                    _tmpMessagePartnerUid = _cursor.getString(_cursorIndexOfMessagePartnerUid);
                }
                _result.setMessagePartnerUid(_tmpMessagePartnerUid);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // No type converters are needed by these queries.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
