package com.jalrenix.manhuntgaychat.repository.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "ping_data")
public class PingDataEntity {

    /**
     * Room assigns the id on insert while it is 0, so each saved snapshot becomes a new row unless
     * a caller sets an existing id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private long pingDataId;
    /**
     * The timestamp is whatever the caller supplies; nothing here sets it to the current time.
     */
    @ColumnInfo(name = "timestamp")
    private long timestamp;
    @ColumnInfo(name = "buddies")
    private long buddies;
    @ColumnInfo(name = "unread_message_count")
    private long unreadMessageCount;
    @ColumnInfo(name = "notifications_count")
    private long notificationsCount;
    @ColumnInfo(name = "track_list_count")
    private long trackListCount;
    @ColumnInfo(name = "conversations_left")
    private long conversationsLeft;

    public long getBuddies() {
        return buddies;
    }

    public long getConversationsLeft() {
        return conversationsLeft;
    }

    public long getPingDataId() {
        return pingDataId;
    }

    public long getNotificationsCount() {
        return notificationsCount;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getTrackListCount() {
        return trackListCount;
    }

    public long getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setBuddies(long buddies) {
        this.buddies = buddies;
    }

    public void setConversationsLeft(long conversationsLeft) {
        this.conversationsLeft = conversationsLeft;
    }

    public void setPingDataId(long pingDataId) {
        this.pingDataId = pingDataId;
    }

    public void setNotificationsCount(long notificationsCount) {
        this.notificationsCount = notificationsCount;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTrackListCount(long trackListCount) {
        this.trackListCount = trackListCount;
    }

    public void setUnreadMessageCount(long unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    @Override
    public String toString() {
        // Produces a log string with m-prefixed labels that do not match the column names;
        // changing them affects only log output.
        return "PingDataEntity{" +
                "mId=" + pingDataId +
                ", mTimeStamp=" + timestamp +
                ", mBuddies=" + buddies +
                ", mUnreadMessageCount=" + unreadMessageCount +
                ", mNotificationsCount=" + notificationsCount +
                ", mTrackListCount=" + trackListCount +
                ", mConversationsLeft=" + conversationsLeft +
                '}';
    }
}
