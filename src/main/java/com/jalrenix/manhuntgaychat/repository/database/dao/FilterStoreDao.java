/*
 * Declares the filter_store table operations: insert or replace, update, and lookup of the row for
 * one app profile id.
 */
package com.jalrenix.manhuntgaychat.repository.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.jalrenix.manhuntgaychat.repository.database.entity.FilterStoreEntity;

@Dao
public interface FilterStoreDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(FilterStoreEntity entity);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(FilterStoreEntity entity);

    /**
     * Returns null when no row matches; a null profileId never matches, because = NULL is never
     * true in SQL.
     */
    @Query("SELECT * FROM filter_store WHERE app_profile_id = :profileId LIMIT 1")
    FilterStoreEntity findByAppProfileId(String profileId);
}
