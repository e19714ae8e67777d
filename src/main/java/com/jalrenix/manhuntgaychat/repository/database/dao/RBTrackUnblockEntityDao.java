/*
 * Declares access to rb_track_unblock, which holds rows of unblocked profile ids per app profile
 * id with the time each was unblocked: list or clear one app profile's rows, drop rows old enough
 * to expire, remove one pair, and insert with replace.
 */
package com.jalrenix.manhuntgaychat.repository.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.jalrenix.manhuntgaychat.repository.database.entity.RBTrackUnblockEntity;

import java.util.List;

@Dao
public interface RBTrackUnblockEntityDao {

    @Query("SELECT * FROM rb_track_unblock WHERE app_profile_id = :appProfileId")
    List<RBTrackUnblockEntity> findByAppProfileId(String appProfileId);

    /**
     * A row is deleted when the current time minus unblocked_timestamp is at least periodMillis.
     * For example, with now 10000 and period 3000, a row at 7000 (gap 3000) goes and a row at 7500
     * (gap 2500) stays. Both arguments must use the same unit as the stored timestamp.
     */
    @Query(
            "DELETE FROM rb_track_unblock WHERE app_profile_id = :appProfileId  AND (:currentTimestampMillis - unblocked_timestamp >= :periodMillis)"
    )
    void deleteExpiredByAppProfileId(
            String appProfileId,
            long currentTimestampMillis,
            long periodMillis
    );

    @Query("DELETE FROM rb_track_unblock WHERE app_profile_id = :appProfileId")
    void deleteByAppProfileId(String appProfileId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(RBTrackUnblockEntity unblockEntity);

    /**
     * Removes only the row pairing this app profile with this unblocked profile, leaving that app
     * profile's other rows in place.
     */
    @Query("DELETE FROM rb_track_unblock WHERE app_profile_id = :appProfileId AND unblocked_profile_id = :profileId")
    void deleteByAppProfileAndProfileId(String appProfileId, String profileId);

}
