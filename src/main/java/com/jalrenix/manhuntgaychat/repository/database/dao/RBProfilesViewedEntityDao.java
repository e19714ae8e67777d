/*
 * Declares access to rb_profiles_viewed, one row per viewed profile id tied to an owner profile
 * entity id: count the rows naming a viewed profile, add a row that replaces on conflict, and
 * clear all rows of one owner.
 */
package com.jalrenix.manhuntgaychat.repository.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.jalrenix.manhuntgaychat.repository.database.entity.RBProfilesViewedEntity;

@Dao
public interface RBProfilesViewedEntityDao {

    /**
     * No owner filter is applied, so the count covers rows from every owner.
     */
    @Query("SELECT COUNT(*) FROM rb_profiles_viewed WHERE viewed_profile_id = :viewedProfileId")
    long countByViewedProfileId(String viewedProfileId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(RBProfilesViewedEntity profilesViewedEntity);

    @Query("DELETE FROM rb_profiles_viewed WHERE owner_profile_entity_id = :ownerProfileEntityId")
    void deleteByOwnerEntityId(long ownerProfileEntityId);

}
