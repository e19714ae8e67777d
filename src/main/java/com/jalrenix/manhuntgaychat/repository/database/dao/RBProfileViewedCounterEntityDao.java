/*
 * Declares access to rb_profile_view_counter, which holds a view count and a reset timestamp per
 * owner profile id: find the row for an owner, or write it with insert or update, both replacing a
 * conflicting row rather than failing.
 */
package com.jalrenix.manhuntgaychat.repository.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.jalrenix.manhuntgaychat.repository.database.entity.RBlockProfileViewedCounterEntity;

@Dao
public interface RBProfileViewedCounterEntityDao {

    @Query("SELECT * FROM rb_profile_view_counter WHERE owner_profile_id = :ownerProfileId LIMIT 1")
    RBlockProfileViewedCounterEntity findByOwnerProfileId(String ownerProfileId);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(RBlockProfileViewedCounterEntity counterEntity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(RBlockProfileViewedCounterEntity counterEntity);

}
