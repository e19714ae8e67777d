/*
 * Declares the queries for the profile table: lookups by row id, by the profile_id string or by
 * session_entity_id, each returning one entity or null, plus an insert that replaces on conflict
 * and returns the row id, a keyed update and a full clear.
 */
package com.jalrenix.manhuntgaychat.repository.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.jalrenix.manhuntgaychat.repository.database.entity.ProfileEntity;

@Dao
public interface ProfileDao {

    @Query("SELECT * FROM profile WHERE id = :id LIMIT 1")
    ProfileEntity findById(long id);

    @Query("SELECT * FROM profile WHERE profile_id = :profileId LIMIT 1")
    ProfileEntity findByProfileId(String profileId);

    @Query("SELECT * FROM profile WHERE session_entity_id = :sessionEntityId LIMIT 1")
    ProfileEntity findBySessionEntityId(long sessionEntityId);

    /**
     * There is no WHERE or LIMIT, so when several rows exist only one of them comes back as the
     * profile.
     */
    @Query("SELECT * FROM profile")
    ProfileEntity getProfile();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(ProfileEntity profileEntity);

    @Update
    void update(ProfileEntity profileEntity);

    @Query("DELETE FROM profile")
    void deleteAll();

}
