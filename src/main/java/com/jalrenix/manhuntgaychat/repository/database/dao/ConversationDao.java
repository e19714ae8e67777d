/*
 * Declares the operations on the conversation table: insert or replace, delete one row or all
 * rows, update, and look up by partner profile id. ConversationDao_Impl carries them out.
 */
package com.jalrenix.manhuntgaychat.repository.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.jalrenix.manhuntgaychat.repository.database.entity.ConversationEntity;

@Dao
public interface ConversationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(ConversationEntity entity);

    @Delete
    void delete(ConversationEntity entity);

    @Query("DELETE FROM conversation")
    void deleteAll();

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(ConversationEntity entity);

    /**
     * Returns null when no row matches. If several rows share the partner id, LIMIT 1 without
     * ORDER BY leaves the returned row unspecified.
     */
    @Query("SELECT * FROM conversation WHERE partner_profile_id = :profileId LIMIT 1")
    ConversationEntity findByPartnerProfileId(String profileId);
}
