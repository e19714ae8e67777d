/*
 * Maps one row of rb_profile_view_counter, holding a per-owner view count and the time the count
 * was last reset. Its id is the parent key for rb_profiles_viewed rows, which are deleted with it.
 * The count is a plain column, so nothing keeps it equal to the number of child rows.
 */
package com.jalrenix.manhuntgaychat.repository.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@SuppressWarnings("unused")
@Entity(tableName = "rb_profile_view_counter"
)
public class RBlockProfileViewedCounterEntity {

    /**
     * Referenced by rb_profiles_viewed.owner_profile_entity_id; deleting this row removes those
     * child rows.
     */
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    private long id;

    /**
     * Not unique, so more than one counter row may exist for the same owner.
     */
    @ColumnInfo(name = "owner_profile_id")
    private String ownerProfileId;

    @ColumnInfo(name = "viewed_count")
    private long viewedCount;

    @ColumnInfo(name = "count_reset_timestamp")
    private long countResetTimestamp;

    public long getCountResetTimestamp() {
        return countResetTimestamp;
    }

    public long getId() {
        return id;
    }

    public String getOwnerProfileId() {
        return ownerProfileId;
    }

    public long getViewedCount() {
        return viewedCount;
    }

    public void setCountResetTimestamp(long countResetTimestamp) {
        this.countResetTimestamp = countResetTimestamp;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOwnerProfileId(String ownerProfileId) {
        this.ownerProfileId = ownerProfileId;
    }

    public void setViewedCount(long viewedCount) {
        this.viewedCount = viewedCount;
    }
}
