/*
 * Carries out image_details storage on a Room database. The constructor compiles an
 * insert-or-replace adapter, a delete-by-id adapter and two shared DELETE statements, and the
 * methods either run these or read rows back. insert and both deletes wrap their single statement
 * in a transaction that commits only if no exception escapes. getByProfileEntityId copies every
 * matching row into a new list of ImageDetailsEntity objects. Statements and queries borrowed from
 * Room's pools are returned in finally blocks, so a thrown error does not leak them.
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

import com.jalrenix.manhuntgaychat.repository.database.entity.ImageDetailsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ImageDetailsDao_Impl implements ImageDetailsDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<ImageDetailsEntity> __insertionAdapterOfImageDetailsEntity;

    private final EntityDeletionOrUpdateAdapter<ImageDetailsEntity> __deletionAdapterOfImageDetailsEntity;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    private final SharedSQLiteStatement __preparedStmtOfDeleteByProfileEntityId;

    public ImageDetailsDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfImageDetailsEntity = new EntityInsertionAdapter<ImageDetailsEntity>(__db) {
            @Override
            public String createQuery() {
                // There are nine placeholders. The id goes through nullif, so an id of 0 is
                // written as NULL. With OR REPLACE, a row that collides on a unique or primary key
                // is deleted before the new row is inserted.
                return "INSERT OR REPLACE INTO `image_details` (`id`,`profile_entity_id`,`image_id`,`visibility`,`order_id`,`rating`,`approved`,`thumb_url`,`large_url`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ImageDetailsEntity value) {
                // Positions follow the column list in createQuery. Each nullable string is bound
                // with bindNull when absent because bindString rejects null.
                stmt.bindLong(1, value.getImageDetailsId());
                stmt.bindLong(2, value.getProfileEntityId());
                if (value.getThumbnailUrl() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getThumbnailUrl());
                }
                if (value.getVisibility() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getVisibility());
                }
                stmt.bindLong(5, value.getIndex());
                stmt.bindLong(6, value.getSize());
                final int _tmp;
                // Booleans are stored as integers, with true as 1 and false as 0.
                _tmp = value.isApproved() ? 1 : 0;
                stmt.bindLong(7, _tmp);
                if (value.getUrl() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getUrl());
                }
                if (value.getFullUrl() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getFullUrl());
                }
            }
        };
        this.__deletionAdapterOfImageDetailsEntity = new EntityDeletionOrUpdateAdapter<ImageDetailsEntity>(__db) {
            @Override
            public String createQuery() {
                // Matches on id alone; the entity's other fields play no part.
                return "DELETE FROM `image_details` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ImageDetailsEntity value) {
                stmt.bindLong(1, value.getImageDetailsId());
            }
        };
        // acquire returns the cached compiled statement when it is free and compiles a new one
        // when it is already in use; release must follow each use.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM image_details";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByProfileEntityId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE  FROM image_details WHERE profile_entity_id = ?";
                return _query;
            }
        };
    }

    @Override
    public long insert(final ImageDetailsEntity li) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // This is the row id of the new row. The transaction commits only if this call returns
            // without throwing.
            final long _result = __insertionAdapterOfImageDetailsEntity.insertAndReturnId(li);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released after endTransaction in
        // finally, so it returns to the cache even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows removed, which is dropped here; an
            // empty table simply removes zero rows.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public void deleteByProfileEntityId(final long profileId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByProfileEntityId.acquire();
        int _argIndex = 1;
        // The single placeholder takes the profile id and is bound before the transaction starts;
        // a profile with no rows deletes nothing.
        _stmt.bindLong(_argIndex, profileId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByProfileEntityId.release(_stmt);
        }
    }

    @Override
    public List<ImageDetailsEntity> getByProfileEntityId(final long profileId) {
        final String _sql = "SELECT * FROM image_details WHERE profile_entity_id = ?";
        // The query comes from a pool sized for one argument, and release in finally returns it
        // after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, profileId);
        __db.assertNotSuspendingTransaction();
        // false returns the cursor without copying it, and null supplies no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are resolved by column name once, before the loop; a missing column throws
            // instead of reading the wrong field.
            final int _cursorIndexOfImageDetailsId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfProfileEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_entity_id");
            final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
            final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
            final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
            final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
            final int _cursorIndexOfApproved = CursorUtil.getColumnIndexOrThrow(_cursor, "approved");
            final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_url");
            final int _cursorIndexOfLargeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "large_url");
            // The list is presized to the row count, so no match gives an empty list, never null.
            final List<ImageDetailsEntity> _result = new ArrayList<ImageDetailsEntity>(_cursor.getCount());
            // Rows are added in the order SQLite returns them, and that order is unspecified
            // because the query has no ORDER BY.
            while(_cursor.moveToNext()) {
                final ImageDetailsEntity _item;
                _item = new ImageDetailsEntity();
                final long _tmpImageDetailsId;
                _tmpImageDetailsId = _cursor.getLong(_cursorIndexOfImageDetailsId);
                _item.setImageDetailsId(_tmpImageDetailsId);
                final long _tmpProfileEntityId;
                _tmpProfileEntityId = _cursor.getLong(_cursorIndexOfProfileEntityId);
                _item.setProfileEntityId(_tmpProfileEntityId);
                final String _tmpImageId;
                // A nullable text column stays Java null when the stored value is NULL.
                if (_cursor.isNull(_cursorIndexOfImageId)) {
                    _tmpImageId = null;
                } else {
                    _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
                }
                _item.setImageId(_tmpImageId);
                final String _tmpVisibility;
                if (_cursor.isNull(_cursorIndexOfVisibility)) {
                    _tmpVisibility = null;
                } else {
                    _tmpVisibility = _cursor.getString(_cursorIndexOfVisibility);
                }
                _item.setVisibility(_tmpVisibility);
                final int _tmpOrderId;
                _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
                _item.setOrderId(_tmpOrderId);
                final int _tmpRating;
                _tmpRating = _cursor.getInt(_cursorIndexOfRating);
                _item.setRating(_tmpRating);
                final boolean _tmpIsApproved;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfApproved);
                // Any non-zero value reads as true, so a stored 1 or 2 both give true and only 0
                // gives false.
                _tmpIsApproved = _tmp != 0;
                _item.setApproved(_tmpIsApproved);
                final String _tmpThumbUrl;
                if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
                    _tmpThumbUrl = null;
                } else {
                    _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
                }
                _item.setThumbUrl(_tmpThumbUrl);
                final String _tmpLargeUrl;
                if (_cursor.isNull(_cursorIndexOfLargeUrl)) {
                    _tmpLargeUrl = null;
                } else {
                    _tmpLargeUrl = _cursor.getString(_cursorIndexOfLargeUrl);
                }
                _item.setLargeUrl(_tmpLargeUrl);
                _result.add(_item);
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
