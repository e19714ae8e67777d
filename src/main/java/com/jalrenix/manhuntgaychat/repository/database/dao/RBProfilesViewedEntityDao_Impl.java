/*
 * Records which profiles were viewed in rb_profiles_viewed and reports how often a profile id
 * appears there, using the RoomDatabase passed to the constructor. The constructor prepares an
 * insert adapter, a delete-by-id adapter and two shared delete statements. insert and
 * deleteByOwnerEntityId each run inside a transaction that is committed only when no exception is
 * thrown. countByViewedProfileId runs a single COUNT query outside any explicit transaction.
 */
package com.jalrenix.manhuntgaychat.repository.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalrenix.manhuntgaychat.repository.database.entity.RBProfilesViewedEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RBProfilesViewedEntityDao_Impl implements RBProfilesViewedEntityDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RBProfilesViewedEntity> __insertionAdapterOfRBProfilesViewedEntity;

  private final EntityDeletionOrUpdateAdapter<RBProfilesViewedEntity> __deletionAdapterOfRBProfilesViewedEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByOwner;

  public RBProfilesViewedEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRBProfilesViewedEntity = new EntityInsertionAdapter<RBProfilesViewedEntity>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL so SQLite assigns a new key; a nonzero id replaces the row with
        // that id.
        return "INSERT OR REPLACE INTO `rb_profiles_viewed` (`id`,`owner_profile_entity_id`,`viewed_profile_id`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RBProfilesViewedEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getOwnerProfileEntityId());
        // A null viewed profile id is stored as SQL NULL, since bindString does not accept null.
        if (value.getViewedProfileId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getViewedProfileId());
        }
      }
    };
    this.__deletionAdapterOfRBProfilesViewedEntity = new EntityDeletionOrUpdateAdapter<RBProfilesViewedEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `rb_profiles_viewed` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RBProfilesViewedEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM rb_profiles_viewed";
        return _query;
      }
    };
    // A single-parameter delete reused by deleteByOwnerEntityId, which must bind it anew each call
    // and release it afterward.
    this.__preparedStmtOfDeleteByOwner = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM rb_profiles_viewed WHERE owner_profile_entity_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void deleteByOwnerEntityId(final long ownerProfileEntityId) {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the shared
    // statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByOwner.acquire();
    int _argIndex = 1;
    // For example, owner 3 removes every row whose owner_profile_entity_id is 3 and leaves the
    // other owners' rows alone.
    _stmt.bindLong(_argIndex, ownerProfileEntityId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByOwner.release(_stmt);
    }
  }

  @Override
  public long insert(final RBProfilesViewedEntity profilesViewedEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the stored row, which for an entity with id 0 is the newly
      // assigned key.
      long _result = __insertionAdapterOfRBProfilesViewedEntity.insertAndReturnId(profilesViewedEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long countByViewedProfileId(final String viewedProfileId) {
    final String _sql = "SELECT COUNT(*) FROM rb_profiles_viewed WHERE viewed_profile_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL makes viewed_profile_id = NULL, which is never true in SQL, so a null argument
    // always counts 0.
    if (viewedProfileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, viewedProfileId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // COUNT(*) always yields one row, so the 0L branch only covers a cursor with no row at all.
      if (_cursor.moveToFirst()) {
        final long _tmp;
        // The count is read by position because COUNT(*) is the query's only column.
        _tmp = _cursor.getLong(0);
        _result = _tmp;
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      // Both the cursor and the pooled query are released in finally, even if reading fails.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
