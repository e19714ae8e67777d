/*
 * Maps one row of rb_profiles_viewed, recording one viewed profile id under a parent row of
 * rb_profile_view_counter. owner_profile_entity_id points at that parent's id and carries an
 * index, and deleting the parent deletes all of its viewed rows.
 */
package com.jalrenix.manhuntgaychat.repository.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

@SuppressWarnings("unused")
@Entity(tableName = "rb_profiles_viewed",
        foreignKeys = @ForeignKey(entity = RBlockProfileViewedCounterEntity.class,
                parentColumns = "id",
                childColumns = "owner_profile_entity_id",
                onDelete = ForeignKey.CASCADE
        ),
        indices = @Index(value = "owner_profile_entity_id")
)
public class RBProfilesViewedEntity {

    /**
     * Generated by Room on insert; 0 until then.
     */
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    private long id;

    /**
     * Holds the numeric row id of the parent counter, not a string profile id, and must match an
     * existing rb_profile_view_counter.id.
     */
    @ColumnInfo(name = "owner_profile_entity_id")
    private long ownerProfileEntityId;

    /**
     * The only index is on the owner column and it is not unique, so the same viewed id can be
     * stored more than once under one owner.
     */
    @ColumnInfo(name = "viewed_profile_id")
    private String viewedProfileId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getOwnerProfileEntityId() {
        return ownerProfileEntityId;
    }

    public String getViewedProfileId() {
        return viewedProfileId;
    }


    public void setOwnerProfileEntityId(long ownerProfileEntityId) {
        this.ownerProfileEntityId = ownerProfileEntityId;
    }

    public void setViewedProfileId(String viewedProfileId) {
        this.viewedProfileId = viewedProfileId;
    }
}
