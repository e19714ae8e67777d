/*
 * Declares Room access to image_details: an insert that replaces on conflict and returns the row
 * id, a lookup of all rows for one profile entity id, and deletes of either every row or one
 * profile's rows.
 */
package com.jalrenix.manhuntgaychat.repository.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.jalrenix.manhuntgaychat.repository.database.entity.ImageDetailsEntity;

import java.util.List;

@Dao
public interface ImageDetailsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(ImageDetailsEntity entity);

    @Query("SELECT * FROM image_details WHERE profile_entity_id = :profileEntityId")
    List<ImageDetailsEntity> getByProfileEntityId(long profileEntityId);

    @Query("DELETE FROM image_details")
    void deleteAll();

    @Query("DELETE  FROM image_details WHERE profile_entity_id = :profileEntityId")
    void deleteByProfileEntityId(long profileEntityId);
}
