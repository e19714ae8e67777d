/*
 * Maps one row of rb_track_unblock, recording that one profile unblocked another and when. The
 * table has no foreign keys and no indices, so its rows survive session and profile deletion, and
 * a lookup by either profile id scans the table.
 */
package com.jalrenix.manhuntgaychat.repository.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@SuppressWarnings("unused")
@Entity(tableName = "rb_track_unblock"
)
public class RBTrackUnblockEntity {

    /**
     * Generated by Room on insert; 0 until then.
     */
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    private long id;

    /**
     * A string profile id that is not tied to the profile table by any constraint.
     */
    @ColumnInfo(name = "app_profile_id")
    private String appProfileId;

    @ColumnInfo(name = "unblocked_profile_id")
    private String unblockedProfileId;

    /**
     * Stored as given by the caller; nothing here sets or checks it.
     */
    @ColumnInfo(name = "unblocked_timestamp")
    private long unblockedTimestamp;

    public String getAppProfileId() {
        return appProfileId;
    }

    public long getId() {
        return id;
    }

    public String getUnblockedProfileId() {
        return unblockedProfileId;
    }

    public long getUnblockedTimestamp() {
        return unblockedTimestamp;
    }

    public void setAppProfileId(String appProfileId) {
        this.appProfileId = appProfileId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setUnblockedProfileId(String unblockedProfileId) {
        this.unblockedProfileId = unblockedProfileId;
    }

    public void setUnblockedTimestamp(long unblockedTimestamp) {
        this.unblockedTimestamp = unblockedTimestamp;
    }
}
