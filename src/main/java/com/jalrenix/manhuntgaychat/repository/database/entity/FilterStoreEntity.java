package com.jalrenix.manhuntgaychat.repository.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "filter_store")
public class FilterStoreEntity {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private long filterStoreId;
    /**
     * The getter and setter pass the array itself, so changing it after setFilterSerialized or
     * getFilterSerialized also changes what this entity will write.
     */
    @ColumnInfo(name = "filter_serialized", typeAffinity = ColumnInfo.BLOB)
    private byte[] filterSerialized;
    @ColumnInfo(name = "app_profile_id")
    private String appProfileId;

    public byte[] getFilterSerialized() {
        return filterSerialized;
    }

    public long getFilterStoreId() {
        return filterStoreId;
    }

    public String getAppProfileId() {
        return appProfileId;
    }

    public void setFilterSerialized(byte[] filterSerialized) {
        this.filterSerialized = filterSerialized;
    }

    public void setFilterStoreId(long filterStoreId) {
        this.filterStoreId = filterStoreId;
    }

    public void setAppProfileId(String appProfileId) {
        this.appProfileId = appProfileId;
    }
}
