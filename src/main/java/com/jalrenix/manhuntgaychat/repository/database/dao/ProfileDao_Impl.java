/*
 * Keeps a local SQLite table named profile in step with ProfileEntity objects through Room. Writes
 * go through three adapters and one shared statement built once in the constructor, and each write
 * runs inside its own database transaction. Reads run a pooled query, find the column positions by
 * name, and copy the first row into a new ProfileEntity, or return null when no row matches. The
 * write binders and the read code both list the same twenty-seven columns, but they pair each
 * column with a differently named accessor, so a value written through one getter comes back
 * through the setter that reads the same column. Every public method expects to be called outside
 * a suspending Room transaction.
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

import com.jalrenix.manhuntgaychat.repository.database.entity.ProfileEntity;

import java.util.Collections;
import java.util.List;

/**
 * Implements ProfileDao on top of a RoomDatabase that the caller supplies. Its methods block until
 * done, so callers choose the thread they run on.
 */
public final class ProfileDao_Impl implements ProfileDao {
  /**
   * The database that owns the connection and the transactions every method here uses. It also
   * gives out the compiled statements held by the adapters below.
   */
  private final RoomDatabase __db;

  /**
   * Builds and runs the INSERT OR REPLACE statement used by insert. An incoming row that clashes
   * with an existing row on a unique or primary key replaces that row instead of failing.
   */
  private final EntityInsertionAdapter<ProfileEntity> __insertionAdapterOfProfileEntity;

  /**
   * Deletes the single row whose id equals the entity's getId2() value. A row whose id differs is
   * left alone, even when its other fields match the entity.
   */
  private final EntityDeletionOrUpdateAdapter<ProfileEntity> __deletionAdapterOfProfileEntity;

  /**
   * Runs the UPDATE OR ABORT statement used by update. The row is found by getId2(), and every
   * column of that row is overwritten from the entity.
   */
  private final EntityDeletionOrUpdateAdapter<ProfileEntity> __updateAdapterOfProfileEntity;

  /**
   * A reusable compiled statement that empties the whole table. It is handed out by acquire and
   * must be given back with release after each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds each adapter once against the given database. The SQL text is compiled lazily when an
   * adapter or statement is first used, not here.
   */
  public ProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds all twenty-seven columns in the order listed in createQuery, so the position of each
    // value in bind must match the position of its column in the SQL.
    this.__insertionAdapterOfProfileEntity = new EntityInsertionAdapter<ProfileEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL instead of 0 for the id. If id is the table's INTEGER PRIMARY
        // KEY, SQLite then picks a new rowid. So an entity with getId2() of 0 becomes a new row,
        // while one with getId2() of 7 replaces row 7.
        return "INSERT OR REPLACE INTO `profile` (`id`,`profile_id`,`username`,`email`,`last_time_online`,`session_entity_id`,`head_line`,`body_text`,`age`,`height`,`build`,`hair`,`eyes`,`ethnicity`,`position`,`avatar`,`avatar_large`,`hiv`,`place`,`availability`,`unitType`,`trackable`,`receiveVideo`,`push_notif_detail_level`,`conversation_prefs_bitmask`,`vip`,`emailVerified`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfileEntity value) {
        // The table key comes from getId2(), not getId(). getId() is written further down into the
        // hair column.
        stmt.bindLong(1, value.getId2());
        // Text columns take an explicit NULL when the getter returns null. Binding a null string
        // directly is not allowed by the statement binder, so this branch is repeated for every
        // String column.
        if (value.getProfileId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProfileId());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDisplayName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        // The accessor names do not match the column names from here on. For example getViews()
        // fills last_time_online, and getLastSeen() fills age, as the binding positions below
        // show.
        stmt.bindLong(5, value.getViews());
        stmt.bindLong(6, value.getSessionEntityId());
        if (value.getNickname() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNickname());
        }
        if (value.getCountryName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCountryName());
        }
        stmt.bindLong(9, value.getLastSeen());
        stmt.bindLong(10, value.getHeight());
        stmt.bindLong(11, value.getHeightCm());
        // Position 12 is the hair column. It receives getId(), while the key column at position 1
        // received getId2().
        stmt.bindLong(12, value.getId());
        stmt.bindLong(13, value.getAge());
        stmt.bindLong(14, value.getWeight());
        stmt.bindLong(15, value.getPosition());
        if (value.getAvatar() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAvatar());
        }
        if (value.getAboutMe() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAboutMe());
        }
        stmt.bindLong(18, value.getCityId());
        stmt.bindLong(19, value.getCountryId());
        stmt.bindLong(20, value.getTimeZone());
        if (value.getUnitType() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getUnitType());
        }
        // Booleans are stored as 1 or 0 because SQLite has no boolean type. isSmoker() fills
        // trackable and isMuted() fills receiveVideo.
        final int _tmp;
        _tmp = value.isSmoker() ? 1 : 0;
        stmt.bindLong(22, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isMuted() ? 1 : 0;
        stmt.bindLong(23, _tmp_1);
        if (value.getZodiac() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getZodiac());
        }
        if (value.getTagline() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getTagline());
        }
        // isComplete() fills vip and isFavorite() fills emailVerified, again written as 1 for true
        // and 0 for false.
        final int _tmp_2;
        _tmp_2 = value.isComplete() ? 1 : 0;
        stmt.bindLong(26, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(27, _tmp_3);
      }
    };
    // Only the key is bound, so the delete finds its row by getId2() alone.
    this.__deletionAdapterOfProfileEntity = new EntityDeletionOrUpdateAdapter<ProfileEntity>(__db) {
      @Override
      public String createQuery() {
        // When no row has this id, the statement deletes nothing and raises no error.
        return "DELETE FROM `profile` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfileEntity value) {
        stmt.bindLong(1, value.getId2());
      }
    };
    // Uses the same binding order as the insert binder for positions 1 to 27. One more placeholder
    // is added for the WHERE clause.
    this.__updateAdapterOfProfileEntity = new EntityDeletionOrUpdateAdapter<ProfileEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation, such as a clash on a unique column, raise an
        // error and undo this statement. Because update never reaches setTransactionSuccessful in
        // that case, the surrounding transaction is rolled back too.
        return "UPDATE OR ABORT `profile` SET `id` = ?,`profile_id` = ?,`username` = ?,`email` = ?,`last_time_online` = ?,`session_entity_id` = ?,`head_line` = ?,`body_text` = ?,`age` = ?,`height` = ?,`build` = ?,`hair` = ?,`eyes` = ?,`ethnicity` = ?,`position` = ?,`avatar` = ?,`avatar_large` = ?,`hiv` = ?,`place` = ?,`availability` = ?,`unitType` = ?,`trackable` = ?,`receiveVideo` = ?,`push_notif_detail_level` = ?,`conversation_prefs_bitmask` = ?,`vip` = ?,`emailVerified` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfileEntity value) {
        // The key is written back into id from the same getId2() value used to find the row, so
        // the row keeps its id. Matching row 7 sets id to 7 again.
        stmt.bindLong(1, value.getId2());
        if (value.getProfileId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProfileId());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDisplayName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        stmt.bindLong(5, value.getViews());
        stmt.bindLong(6, value.getSessionEntityId());
        if (value.getNickname() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNickname());
        }
        if (value.getCountryName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCountryName());
        }
        stmt.bindLong(9, value.getLastSeen());
        stmt.bindLong(10, value.getHeight());
        stmt.bindLong(11, value.getHeightCm());
        stmt.bindLong(12, value.getId());
        stmt.bindLong(13, value.getAge());
        stmt.bindLong(14, value.getWeight());
        stmt.bindLong(15, value.getPosition());
        if (value.getAvatar() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAvatar());
        }
        if (value.getAboutMe() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAboutMe());
        }
        stmt.bindLong(18, value.getCityId());
        stmt.bindLong(19, value.getCountryId());
        stmt.bindLong(20, value.getTimeZone());
        if (value.getUnitType() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getUnitType());
        }
        final int _tmp;
        _tmp = value.isSmoker() ? 1 : 0;
        stmt.bindLong(22, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isMuted() ? 1 : 0;
        stmt.bindLong(23, _tmp_1);
        if (value.getZodiac() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getZodiac());
        }
        if (value.getTagline() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getTagline());
        }
        final int _tmp_2;
        _tmp_2 = value.isComplete() ? 1 : 0;
        stmt.bindLong(26, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(27, _tmp_3);
        // The 28th placeholder is the WHERE id = ? match. If no row has this id, nothing is
        // updated and no error is raised.
        stmt.bindLong(28, value.getId2());
      }
    };
    // No parameters are needed here, so one compiled statement can serve every deleteAll call in
    // turn.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, every row in profile is removed.
        final String _query = "DELETE FROM profile";
        return _query;
      }
    };
  }

  /**
   * Returns the value from insertAndReturnId, which is the rowid SQLite reports for the new or
   * replacing row. With a zero id this is the key SQLite chose.
   */
  @Override
  public long insert(final ProfileEntity profile) {
    // Refuses to run when the current thread is inside a suspending Room transaction, where a
    // blocking call like this one is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // write back, so the table is never left half written.
      final long _result = __insertionAdapterOfProfileEntity.insertAndReturnId(profile);
      // Marking the transaction successful must come after the insert and before endTransaction.
      // Without it, endTransaction would roll the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always ends the transaction, committing only if it was marked successful above.
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the row whose id equals profile.getId2(). The count of changed rows that handle
   * returns is dropped, so a missing row makes this call do nothing rather than fail.
   */
  @Override
  public void update(final ProfileEntity profile) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An exception from the OR ABORT statement leaves this block before the transaction is
      // marked successful, so endTransaction rolls it back.
      __updateAdapterOfProfileEntity.handle(profile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the profile table in one transaction, whether it holds zero rows or many.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction begins. It is handed back only in the
    // finally block, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of deleted rows, but the value is not used here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement is never given to another caller
      // while this transaction is still open.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Reads one row from profile with no filter. An empty table gives null.
   */
  @Override
  public ProfileEntity getProfile() {
    // There is no WHERE or ORDER BY clause, so if the table holds several rows the one returned is
    // simply the first SQLite yields.
    final String _sql = "SELECT * FROM profile";
    // Takes a pooled query object with zero argument slots. It must be released after the cursor
    // is done, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false flag reads the result through the live cursor instead of copying it first, and the
    // null means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before reading any row. A missing column
      // throws at this point instead of reading the wrong data later.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Each index variable is named after the setter it feeds, not after its column. For example
      // _cursorIndexOfPartner points at profile_id.
      final int _cursorIndexOfPartner = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
      final int _cursorIndexOfTagline = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfHeightCm = CursorUtil.getColumnIndexOrThrow(_cursor, "last_time_online");
      final int _cursorIndexOfSessionEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_entity_id");
      final int _cursorIndexOfEthnicity = CursorUtil.getColumnIndexOrThrow(_cursor, "head_line");
      final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "body_text");
      final int _cursorIndexOfHairColor = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "build");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "hair");
      final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "eyes");
      final int _cursorIndexOfAgeMin = CursorUtil.getColumnIndexOrThrow(_cursor, "ethnicity");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfReligion = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_large");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "hiv");
      final int _cursorIndexOfBirthdayYear = CursorUtil.getColumnIndexOrThrow(_cursor, "place");
      final int _cursorIndexOfLastSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "availability");
      final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "unitType");
      final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "trackable");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveVideo");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "push_notif_detail_level");
      final int _cursorIndexOfZodiac = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_prefs_bitmask");
      final int _cursorIndexOfSmoker = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
      final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "emailVerified");
      final ProfileEntity _result;
      // moveToFirst returns false for an empty result, which leads to the null branch. Only the
      // first row is read and any later rows are ignored.
      if (_cursor.moveToFirst()) {
        _result = new ProfileEntity();
        // The id column is read with getLong. If the column were NULL this would give 0, not null.
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        final String _tmpPartner;
        // Text columns keep SQL NULL as a Java null. Without this check a NULL would still come
        // back as null from getString, but the explicit check keeps reads the same across cursor
        // types.
        if (_cursor.isNull(_cursorIndexOfPartner)) {
          _tmpPartner = null;
        } else {
          _tmpPartner = _cursor.getString(_cursorIndexOfPartner);
        }
        _result.setPartner(_tmpPartner);
        final String _tmpTagline;
        if (_cursor.isNull(_cursorIndexOfTagline)) {
          _tmpTagline = null;
        } else {
          _tmpTagline = _cursor.getString(_cursorIndexOfTagline);
        }
        _result.setTagline(_tmpTagline);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _result.setEmail(_tmpEmail);
        // last_time_online is read into setHeightCm, the counterpart of getViews() on the write
        // side. The write and read code meet only through the column.
        _result.setHeightCm(_cursor.getLong(_cursorIndexOfHeightCm));
        _result.setSessionEntityId(_cursor.getLong(_cursorIndexOfSessionEntityId));
        final String _tmpEthnicity;
        if (_cursor.isNull(_cursorIndexOfEthnicity)) {
          _tmpEthnicity = null;
        } else {
          _tmpEthnicity = _cursor.getString(_cursorIndexOfEthnicity);
        }
        _result.setEthnicity(_tmpEthnicity);
        final String _tmpCityName;
        if (_cursor.isNull(_cursorIndexOfCityName)) {
          _tmpCityName = null;
        } else {
          _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
        }
        _result.setCityName(_tmpCityName);
        // The integer columns age, height, build, hair, eyes and ethnicity feed setHairColor,
        // setWeight, setStatus, setAge, setViews and setAgeMin, in that order.
        _result.setHairColor(_cursor.getLong(_cursorIndexOfHairColor));
        _result.setWeight(_cursor.getLong(_cursorIndexOfWeight));
        _result.setStatus(_cursor.getLong(_cursorIndexOfStatus));
        _result.setAge(_cursor.getLong(_cursorIndexOfAge));
        _result.setViews(_cursor.getLong(_cursorIndexOfViews));
        _result.setAgeMin(_cursor.getLong(_cursorIndexOfAgeMin));
        _result.setPosition(_cursor.getLong(_cursorIndexOfPosition));
        final String _tmpTimeZone;
        if (_cursor.isNull(_cursorIndexOfTimeZone)) {
          _tmpTimeZone = null;
        } else {
          _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
        }
        _result.setTimeZone(_tmpTimeZone);
        final String _tmpReligion;
        if (_cursor.isNull(_cursorIndexOfReligion)) {
          _tmpReligion = null;
        } else {
          _tmpReligion = _cursor.getString(_cursorIndexOfReligion);
        }
        _result.setReligion(_tmpReligion);
        // hiv, place and availability are read as longs into setNickname, setBirthdayYear and
        // setLastSeen. These are the columns that getCityId(), getCountryId() and getTimeZone()
        // fill on write.
        _result.setNickname(_cursor.getLong(_cursorIndexOfNickname));
        _result.setBirthdayYear(_cursor.getLong(_cursorIndexOfBirthdayYear));
        _result.setLastSeen(_cursor.getLong(_cursorIndexOfLastSeen));
        final String _tmpBio;
        if (_cursor.isNull(_cursorIndexOfBio)) {
          _tmpBio = null;
        } else {
          _tmpBio = _cursor.getString(_cursorIndexOfBio);
        }
        _result.setBio(_tmpBio);
        final boolean _tmpBlocked;
        final int _tmp;
        // A stored integer becomes a boolean by testing for non-zero, so 1 or any other non-zero
        // value reads as true and 0 reads as false. A NULL here would read as 0 and therefore
        // false.
        _tmp = _cursor.getInt(_cursorIndexOfBlocked);
        _tmpBlocked = _tmp != 0;
        _result.setBlocked(_tmpBlocked);
        final boolean _tmpRegion;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRegion);
        _tmpRegion = _tmp_1 != 0;
        _result.setRegion(_tmpRegion);
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        // push_notif_detail_level holds text on write, from getZodiac(), and is read back as text
        // into setLanguage.
        _result.setLanguage(_tmpLanguage);
        final String _tmpZodiac;
        if (_cursor.isNull(_cursorIndexOfZodiac)) {
          _tmpZodiac = null;
        } else {
          _tmpZodiac = _cursor.getString(_cursorIndexOfZodiac);
        }
        _result.setZodiac(_tmpZodiac);
        final boolean _tmpSmoker;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSmoker);
        _tmpSmoker = _tmp_2 != 0;
        // vip goes into setSmoker and emailVerified into setPremium, both through the same
        // non-zero test.
        _result.setSmoker(_tmpSmoker);
        final boolean _tmpPremium;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfPremium);
        _tmpPremium = _tmp_3 != 0;
        _result.setPremium(_tmpPremium);
      } else {
        // No row gives a null result instead of an empty entity, so callers must check for null.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both happen even if a column read
      // throws.
      _cursor.close();
      // Gives the query object back to the shared pool. It must not be used after this line.
      _statement.release();
    }
  }

  /**
   * Looks up at most one row by its profile_id text. No match, or a null argument, returns null.
   */
  @Override
  public ProfileEntity findByProfileId(final String profileId) {
    // LIMIT 1 stops after the first match, so if several rows share a profile_id only one of them
    // is returned.
    final String _sql = "SELECT * FROM profile WHERE profile_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null profileId is bound as SQL NULL. Since profile_id = NULL is never true in SQL, this
    // search never matches any row, not even rows whose profile_id is NULL.
    if (profileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs outside any transaction started here. The read sees only what has already been
    // committed on this connection.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Uses the same name-based column lookup as getProfile, so a schema without any of these
      // columns fails here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPartner = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
      final int _cursorIndexOfTagline = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfHeightCm = CursorUtil.getColumnIndexOrThrow(_cursor, "last_time_online");
      final int _cursorIndexOfSessionEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_entity_id");
      final int _cursorIndexOfEthnicity = CursorUtil.getColumnIndexOrThrow(_cursor, "head_line");
      final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "body_text");
      final int _cursorIndexOfHairColor = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "build");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "hair");
      final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "eyes");
      final int _cursorIndexOfAgeMin = CursorUtil.getColumnIndexOrThrow(_cursor, "ethnicity");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfReligion = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_large");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "hiv");
      final int _cursorIndexOfBirthdayYear = CursorUtil.getColumnIndexOrThrow(_cursor, "place");
      final int _cursorIndexOfLastSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "availability");
      final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "unitType");
      final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "trackable");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveVideo");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "push_notif_detail_level");
      final int _cursorIndexOfZodiac = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_prefs_bitmask");
      final int _cursorIndexOfSmoker = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
      final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "emailVerified");
      final ProfileEntity _result;
      // The row is copied into the entity with the same column-to-setter pairing as getProfile.
      if (_cursor.moveToFirst()) {
        _result = new ProfileEntity();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        final String _tmpPartner;
        if (_cursor.isNull(_cursorIndexOfPartner)) {
          _tmpPartner = null;
        } else {
          _tmpPartner = _cursor.getString(_cursorIndexOfPartner);
        }
        _result.setPartner(_tmpPartner);
        final String _tmpTagline;
        if (_cursor.isNull(_cursorIndexOfTagline)) {
          _tmpTagline = null;
        } else {
          _tmpTagline = _cursor.getString(_cursorIndexOfTagline);
        }
        _result.setTagline(_tmpTagline);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _result.setEmail(_tmpEmail);
        _result.setHeightCm(_cursor.getLong(_cursorIndexOfHeightCm));
        _result.setSessionEntityId(_cursor.getLong(_cursorIndexOfSessionEntityId));
        final String _tmpEthnicity;
        if (_cursor.isNull(_cursorIndexOfEthnicity)) {
          _tmpEthnicity = null;
        } else {
          _tmpEthnicity = _cursor.getString(_cursorIndexOfEthnicity);
        }
        _result.setEthnicity(_tmpEthnicity);
        final String _tmpCityName;
        if (_cursor.isNull(_cursorIndexOfCityName)) {
          _tmpCityName = null;
        } else {
          _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
        }
        _result.setCityName(_tmpCityName);
        _result.setHairColor(_cursor.getLong(_cursorIndexOfHairColor));
        _result.setWeight(_cursor.getLong(_cursorIndexOfWeight));
        _result.setStatus(_cursor.getLong(_cursorIndexOfStatus));
        _result.setAge(_cursor.getLong(_cursorIndexOfAge));
        _result.setViews(_cursor.getLong(_cursorIndexOfViews));
        _result.setAgeMin(_cursor.getLong(_cursorIndexOfAgeMin));
        _result.setPosition(_cursor.getLong(_cursorIndexOfPosition));
        final String _tmpTimeZone;
        if (_cursor.isNull(_cursorIndexOfTimeZone)) {
          _tmpTimeZone = null;
        } else {
          _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
        }
        _result.setTimeZone(_tmpTimeZone);
        final String _tmpReligion;
        if (_cursor.isNull(_cursorIndexOfReligion)) {
          _tmpReligion = null;
        } else {
          _tmpReligion = _cursor.getString(_cursorIndexOfReligion);
        }
        _result.setReligion(_tmpReligion);
        _result.setNickname(_cursor.getLong(_cursorIndexOfNickname));
        _result.setBirthdayYear(_cursor.getLong(_cursorIndexOfBirthdayYear));
        _result.setLastSeen(_cursor.getLong(_cursorIndexOfLastSeen));
        final String _tmpBio;
        if (_cursor.isNull(_cursorIndexOfBio)) {
          _tmpBio = null;
        } else {
          _tmpBio = _cursor.getString(_cursorIndexOfBio);
        }
        _result.setBio(_tmpBio);
        final boolean _tmpBlocked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBlocked);
        _tmpBlocked = _tmp != 0;
        _result.setBlocked(_tmpBlocked);
        final boolean _tmpRegion;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRegion);
        _tmpRegion = _tmp_1 != 0;
        _result.setRegion(_tmpRegion);
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        _result.setLanguage(_tmpLanguage);
        final String _tmpZodiac;
        if (_cursor.isNull(_cursorIndexOfZodiac)) {
          _tmpZodiac = null;
        } else {
          _tmpZodiac = _cursor.getString(_cursorIndexOfZodiac);
        }
        _result.setZodiac(_tmpZodiac);
        final boolean _tmpSmoker;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSmoker);
        _tmpSmoker = _tmp_2 != 0;
        _result.setSmoker(_tmpSmoker);
        final boolean _tmpPremium;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfPremium);
        _tmpPremium = _tmp_3 != 0;
        _result.setPremium(_tmpPremium);
      } else {
        // Reached when no row has the given profile_id.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are both released whether the method returns normally or
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds the first row whose session_entity_id equals id. No matching row returns null.
   */
  @Override
  public ProfileEntity findBySessionEntityId(final long id) {
    // The parameter is named id but is matched against session_entity_id, not against the table
    // key.
    final String _sql = "SELECT * FROM profile WHERE session_entity_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A primitive long is bound directly, so there is no null case. An id of 0 matches only rows
    // that store 0 in session_entity_id.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPartner = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
      final int _cursorIndexOfTagline = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfHeightCm = CursorUtil.getColumnIndexOrThrow(_cursor, "last_time_online");
      final int _cursorIndexOfSessionEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_entity_id");
      final int _cursorIndexOfEthnicity = CursorUtil.getColumnIndexOrThrow(_cursor, "head_line");
      final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "body_text");
      final int _cursorIndexOfHairColor = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "build");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "hair");
      final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "eyes");
      final int _cursorIndexOfAgeMin = CursorUtil.getColumnIndexOrThrow(_cursor, "ethnicity");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfReligion = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_large");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "hiv");
      final int _cursorIndexOfBirthdayYear = CursorUtil.getColumnIndexOrThrow(_cursor, "place");
      final int _cursorIndexOfLastSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "availability");
      final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "unitType");
      final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "trackable");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveVideo");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "push_notif_detail_level");
      final int _cursorIndexOfZodiac = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_prefs_bitmask");
      final int _cursorIndexOfSmoker = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
      final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "emailVerified");
      final ProfileEntity _result;
      // Only the first matching row is copied, because LIMIT 1 caps the result.
      if (_cursor.moveToFirst()) {
        _result = new ProfileEntity();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        final String _tmpPartner;
        if (_cursor.isNull(_cursorIndexOfPartner)) {
          _tmpPartner = null;
        } else {
          _tmpPartner = _cursor.getString(_cursorIndexOfPartner);
        }
        _result.setPartner(_tmpPartner);
        final String _tmpTagline;
        if (_cursor.isNull(_cursorIndexOfTagline)) {
          _tmpTagline = null;
        } else {
          _tmpTagline = _cursor.getString(_cursorIndexOfTagline);
        }
        _result.setTagline(_tmpTagline);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _result.setEmail(_tmpEmail);
        _result.setHeightCm(_cursor.getLong(_cursorIndexOfHeightCm));
        // session_entity_id is one of the few columns whose setter name matches the column it
        // reads.
        _result.setSessionEntityId(_cursor.getLong(_cursorIndexOfSessionEntityId));
        final String _tmpEthnicity;
        if (_cursor.isNull(_cursorIndexOfEthnicity)) {
          _tmpEthnicity = null;
        } else {
          _tmpEthnicity = _cursor.getString(_cursorIndexOfEthnicity);
        }
        _result.setEthnicity(_tmpEthnicity);
        final String _tmpCityName;
        if (_cursor.isNull(_cursorIndexOfCityName)) {
          _tmpCityName = null;
        } else {
          _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
        }
        _result.setCityName(_tmpCityName);
        _result.setHairColor(_cursor.getLong(_cursorIndexOfHairColor));
        _result.setWeight(_cursor.getLong(_cursorIndexOfWeight));
        _result.setStatus(_cursor.getLong(_cursorIndexOfStatus));
        _result.setAge(_cursor.getLong(_cursorIndexOfAge));
        _result.setViews(_cursor.getLong(_cursorIndexOfViews));
        _result.setAgeMin(_cursor.getLong(_cursorIndexOfAgeMin));
        _result.setPosition(_cursor.getLong(_cursorIndexOfPosition));
        final String _tmpTimeZone;
        if (_cursor.isNull(_cursorIndexOfTimeZone)) {
          _tmpTimeZone = null;
        } else {
          _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
        }
        _result.setTimeZone(_tmpTimeZone);
        final String _tmpReligion;
        if (_cursor.isNull(_cursorIndexOfReligion)) {
          _tmpReligion = null;
        } else {
          _tmpReligion = _cursor.getString(_cursorIndexOfReligion);
        }
        _result.setReligion(_tmpReligion);
        _result.setNickname(_cursor.getLong(_cursorIndexOfNickname));
        _result.setBirthdayYear(_cursor.getLong(_cursorIndexOfBirthdayYear));
        _result.setLastSeen(_cursor.getLong(_cursorIndexOfLastSeen));
        final String _tmpBio;
        if (_cursor.isNull(_cursorIndexOfBio)) {
          _tmpBio = null;
        } else {
          _tmpBio = _cursor.getString(_cursorIndexOfBio);
        }
        _result.setBio(_tmpBio);
        final boolean _tmpBlocked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBlocked);
        _tmpBlocked = _tmp != 0;
        _result.setBlocked(_tmpBlocked);
        final boolean _tmpRegion;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRegion);
        _tmpRegion = _tmp_1 != 0;
        _result.setRegion(_tmpRegion);
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        _result.setLanguage(_tmpLanguage);
        final String _tmpZodiac;
        if (_cursor.isNull(_cursorIndexOfZodiac)) {
          _tmpZodiac = null;
        } else {
          _tmpZodiac = _cursor.getString(_cursorIndexOfZodiac);
        }
        _result.setZodiac(_tmpZodiac);
        final boolean _tmpSmoker;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSmoker);
        _tmpSmoker = _tmp_2 != 0;
        _result.setSmoker(_tmpSmoker);
        final boolean _tmpPremium;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfPremium);
        _tmpPremium = _tmp_3 != 0;
        _result.setPremium(_tmpPremium);
      } else {
        // Reached when no row holds this session id.
        _result = null;
      }
      return _result;
    } finally {
      // The close and release order matches the other readers, and both run even when mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds the row whose key column id equals the argument. This is the same column that insert
   * fills from getId2().
   */
  @Override
  public ProfileEntity findById(final long id) {
    // Because id is matched exactly with LIMIT 1, this returns the single row with that key, or
    // null.
    final String _sql = "SELECT * FROM profile WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // An id of 0 will not find a row that insert created from a zero getId2(), since nullif made
    // SQLite store a different key for it.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPartner = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
      final int _cursorIndexOfTagline = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfHeightCm = CursorUtil.getColumnIndexOrThrow(_cursor, "last_time_online");
      final int _cursorIndexOfSessionEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_entity_id");
      final int _cursorIndexOfEthnicity = CursorUtil.getColumnIndexOrThrow(_cursor, "head_line");
      final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "body_text");
      final int _cursorIndexOfHairColor = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "build");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "hair");
      final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "eyes");
      final int _cursorIndexOfAgeMin = CursorUtil.getColumnIndexOrThrow(_cursor, "ethnicity");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfReligion = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_large");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "hiv");
      final int _cursorIndexOfBirthdayYear = CursorUtil.getColumnIndexOrThrow(_cursor, "place");
      final int _cursorIndexOfLastSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "availability");
      final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "unitType");
      final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "trackable");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveVideo");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "push_notif_detail_level");
      final int _cursorIndexOfZodiac = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_prefs_bitmask");
      final int _cursorIndexOfSmoker = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
      final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "emailVerified");
      final ProfileEntity _result;
      // The key column is copied into the entity through setId. On the write side it came from
      // getId2().
      if (_cursor.moveToFirst()) {
        _result = new ProfileEntity();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        final String _tmpPartner;
        if (_cursor.isNull(_cursorIndexOfPartner)) {
          _tmpPartner = null;
        } else {
          _tmpPartner = _cursor.getString(_cursorIndexOfPartner);
        }
        _result.setPartner(_tmpPartner);
        final String _tmpTagline;
        if (_cursor.isNull(_cursorIndexOfTagline)) {
          _tmpTagline = null;
        } else {
          _tmpTagline = _cursor.getString(_cursorIndexOfTagline);
        }
        _result.setTagline(_tmpTagline);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _result.setEmail(_tmpEmail);
        _result.setHeightCm(_cursor.getLong(_cursorIndexOfHeightCm));
        _result.setSessionEntityId(_cursor.getLong(_cursorIndexOfSessionEntityId));
        final String _tmpEthnicity;
        if (_cursor.isNull(_cursorIndexOfEthnicity)) {
          _tmpEthnicity = null;
        } else {
          _tmpEthnicity = _cursor.getString(_cursorIndexOfEthnicity);
        }
        _result.setEthnicity(_tmpEthnicity);
        final String _tmpCityName;
        if (_cursor.isNull(_cursorIndexOfCityName)) {
          _tmpCityName = null;
        } else {
          _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
        }
        _result.setCityName(_tmpCityName);
        _result.setHairColor(_cursor.getLong(_cursorIndexOfHairColor));
        _result.setWeight(_cursor.getLong(_cursorIndexOfWeight));
        _result.setStatus(_cursor.getLong(_cursorIndexOfStatus));
        _result.setAge(_cursor.getLong(_cursorIndexOfAge));
        _result.setViews(_cursor.getLong(_cursorIndexOfViews));
        _result.setAgeMin(_cursor.getLong(_cursorIndexOfAgeMin));
        _result.setPosition(_cursor.getLong(_cursorIndexOfPosition));
        final String _tmpTimeZone;
        if (_cursor.isNull(_cursorIndexOfTimeZone)) {
          _tmpTimeZone = null;
        } else {
          _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
        }
        _result.setTimeZone(_tmpTimeZone);
        final String _tmpReligion;
        if (_cursor.isNull(_cursorIndexOfReligion)) {
          _tmpReligion = null;
        } else {
          _tmpReligion = _cursor.getString(_cursorIndexOfReligion);
        }
        _result.setReligion(_tmpReligion);
        _result.setNickname(_cursor.getLong(_cursorIndexOfNickname));
        _result.setBirthdayYear(_cursor.getLong(_cursorIndexOfBirthdayYear));
        _result.setLastSeen(_cursor.getLong(_cursorIndexOfLastSeen));
        final String _tmpBio;
        if (_cursor.isNull(_cursorIndexOfBio)) {
          _tmpBio = null;
        } else {
          _tmpBio = _cursor.getString(_cursorIndexOfBio);
        }
        _result.setBio(_tmpBio);
        final boolean _tmpBlocked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBlocked);
        _tmpBlocked = _tmp != 0;
        _result.setBlocked(_tmpBlocked);
        final boolean _tmpRegion;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRegion);
        _tmpRegion = _tmp_1 != 0;
        _result.setRegion(_tmpRegion);
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        _result.setLanguage(_tmpLanguage);
        final String _tmpZodiac;
        if (_cursor.isNull(_cursorIndexOfZodiac)) {
          _tmpZodiac = null;
        } else {
          _tmpZodiac = _cursor.getString(_cursorIndexOfZodiac);
        }
        _result.setZodiac(_tmpZodiac);
        final boolean _tmpSmoker;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSmoker);
        _tmpSmoker = _tmp_2 != 0;
        _result.setSmoker(_tmpSmoker);
        final boolean _tmpPremium;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfPremium);
        _tmpPremium = _tmp_3 != 0;
        _result.setPremium(_tmpPremium);
      } else {
        // No row with this key gives null rather than throwing.
        _result = null;
      }
      return _result;
    } finally {
      // Resources are freed in the same order as in the other readers.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column here is read and written as a long, an int or a
   * string, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
