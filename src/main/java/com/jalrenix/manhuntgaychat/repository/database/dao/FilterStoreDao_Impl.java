/*
 * Stores and reads filter_store rows, each pairing a serialized filter held as a byte blob with an
 * app profile id, through the Room database passed to the constructor. The constructor compiles
 * its SQL adapters and shared statements once. insert and update each run one adapter inside their
 * own transaction, so a thrown error rolls the write back. findByAppProfileId maps at most one
 * matching row into a FilterStoreEntity. Each public call blocks the calling thread until SQLite
 * finishes.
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

import com.jalrenix.manhuntgaychat.repository.database.entity.FilterStoreEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FilterStoreDao_Impl implements FilterStoreDao {
    // The database that owns the connection and the transactions; every adapter and statement
    // below is bound to this same instance.
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<FilterStoreEntity> __insertionAdapterOfFilterStoreEntity;

    private final EntityDeletionOrUpdateAdapter<FilterStoreEntity> __deletionAdapterOfFilterStoreEntity;

    private final EntityDeletionOrUpdateAdapter<FilterStoreEntity> __updateAdapterOfFilterStoreEntity;

    private final SharedSQLiteStatement __preparedStmtOfClearTable;

    private final SharedSQLiteStatement __preparedStmtOfDeleteByProfile;

    public FilterStoreDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFilterStoreEntity = new EntityInsertionAdapter<FilterStoreEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) writes an entity whose id is still 0 with a NULL id, while an id of
                // 7 is written as 7. INSERT OR REPLACE then deletes any existing row the new one
                // collides with on a unique or primary key, so inserting id 7 again replaces that
                // row instead of failing.
                return "INSERT OR REPLACE INTO `filter_store` (`id`,`filter_serialized`,`app_profile_id`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FilterStoreEntity value) {
                // Bind positions must match the column order in createQuery: 1 is id, 2 is
                // filter_serialized and 3 is app_profile_id. Absent values go through bindNull
                // because bindBlob and bindString reject null.
                stmt.bindLong(1, value.getFilterStoreId());
                if (value.getFilterSerialized() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindBlob(2, value.getFilterSerialized());
                }
                if (value.getAppProfileId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getAppProfileId());
                }
            }
        };
        // Deletes by primary key alone, so the entity's other fields are ignored, and an id with
        // no row deletes nothing.
        this.__deletionAdapterOfFilterStoreEntity = new EntityDeletionOrUpdateAdapter<FilterStoreEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `filter_store` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FilterStoreEntity value) {
                stmt.bindLong(1, value.getFilterStoreId());
            }
        };
        this.__updateAdapterOfFilterStoreEntity = new EntityDeletionOrUpdateAdapter<FilterStoreEntity>(__db) {
            @Override
            public String createQuery() {
                // The id is bound both as the new value and in the WHERE clause, so the row keeps
                // its id and only the other two columns change. Because of OR REPLACE, a row that
                // the new values collide with on a unique constraint is deleted instead of the
                // update aborting.
                return "UPDATE OR REPLACE `filter_store` SET `id` = ?,`filter_serialized` = ?,`app_profile_id` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FilterStoreEntity value) {
                stmt.bindLong(1, value.getFilterStoreId());
                if (value.getFilterSerialized() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindBlob(2, value.getFilterSerialized());
                }
                if (value.getAppProfileId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getAppProfileId());
                }
                // Position 4 is the WHERE id and is read from the same getter as position 1.
                stmt.bindLong(4, value.getFilterStoreId());
            }
        };
        // SharedSQLiteStatement hands out one cached compiled statement at a time and compiles a
        // fresh one when the cached one is already in use.
        this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM filter_store";
                return _query;
            }
        };
        // Removes every filter row for one profile id, which is bound when the statement is used.
        this.__preparedStmtOfDeleteByProfile = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM filter_store WHERE app_profile_id = ?";
                return _query;
            }
        };
    }

    @Override
    public long insert(final FilterStoreEntity li) {
        // Room's guard against running this blocking transaction while the thread is inside a
        // suspending transaction; it throws instead of writing.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // insertAndReturnId returns the SQLite row id of the written row.
            // setTransactionSuccessful is reached only if no exception was thrown, so
            // endTransaction in finally commits in that case and rolls back otherwise.
            final long _result = __insertionAdapterOfFilterStoreEntity.insertAndReturnId(li);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final FilterStoreEntity li) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle runs the UPDATE once for this entity and the affected-row count is discarded,
            // so an id that matches no row changes nothing and reports nothing.
            __updateAdapterOfFilterStoreEntity.handle(li);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public FilterStoreEntity findByAppProfileId(final String appProfileId) {
        // LIMIT 1 returns a single row even if several rows share the profile id, and because
        // there is no ORDER BY, which row is returned is unspecified.
        final String _sql = "SELECT * FROM filter_store WHERE app_profile_id = ? LIMIT 1";
        // The query comes from a pool sized by argument count and must be released, which the
        // finally block does after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id is bound as SQL NULL. Because app_profile_id = NULL is never true in SQL, a
        // null argument finds no row and the method returns null.
        if (appProfileId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, appProfileId);
        }
        __db.assertNotSuspendingTransaction();
        // The false flag returns the cursor without copying it, and null supplies no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are looked up by name because SELECT * fixes no order in this code; a
            // missing column throws rather than reading from the wrong index.
            final int _cursorIndexOfFilterStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFilterSerialized = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_serialized");
            final int _cursorIndexOfAppProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_profile_id");
            final FilterStoreEntity _result;
            // moveToFirst is false on an empty result, so the method returns null instead of
            // throwing.
            if(_cursor.moveToFirst()) {
                _result = new FilterStoreEntity();
                final long _tmpFilterStoreId;
                _tmpFilterStoreId = _cursor.getLong(_cursorIndexOfFilterStoreId);
                _result.setFilterStoreId(_tmpFilterStoreId);
                final byte[] _tmpFilterSerialized;
                // The isNull checks keep a NULL blob or string as Java null rather than turning it
                // into an empty value.
                if (_cursor.isNull(_cursorIndexOfFilterSerialized)) {
                    _tmpFilterSerialized = null;
                } else {
                    _tmpFilterSerialized = _cursor.getBlob(_cursorIndexOfFilterSerialized);
                }
                _result.setFilterSerialized(_tmpFilterSerialized);
                final String _tmpAppProfileId;
                if (_cursor.isNull(_cursorIndexOfAppProfileId)) {
                    _tmpAppProfileId = null;
                } else {
                    _tmpAppProfileId = _cursor.getString(_cursorIndexOfAppProfileId);
                }
                _result.setAppProfileId(_tmpAppProfileId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns an empty list because none of these queries need type converters.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
