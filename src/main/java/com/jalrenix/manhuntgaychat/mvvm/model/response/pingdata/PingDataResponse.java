/*
 * Maps the periodic ping reply: three nested count objects, plain numeric counters and a server
 * timestamp, plus the error state inherited from BaseErrorResponse. Callers read each nested count
 * in two steps, for example getBuddies().getCount(), because the JSON is shaped like
 * {"buddies":{"success":4}}.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.response.pingdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalrenix.manhuntgaychat.mvvm.model.response.common.BaseErrorResponse;

public class PingDataResponse extends BaseErrorResponse {
    /**
     * Null when the reply omits the "buddies" object, so the two-step read needs a null check; the
     * same holds for the other two nested counts.
     */
    @Expose
    @SerializedName("buddies")
    private Buddies buddies;
    @Expose
    @SerializedName("unreadMessageCount")
    private UnreadMessageCount unreadMessageCount;
    @Expose
    @SerializedName("notificationsCount")
    private NotificationsCount notificationsCount;
    @Expose
    @SerializedName("trackListCount")
    private long trackListCount;
    /**
     * Read from the all-lower-case key "unixtimestamp"; a missing key leaves it at 0.
     */
    @Expose
    @SerializedName("unixtimestamp")
    private long unixTimestamp;
    @Expose
    @SerializedName("conversationsLeft")
    private long conversationsLeft;

    @Override
    public String toString() {
        return "PingDataResponse{" +
                "unixTimestamp=" + unixTimestamp +
                ", buddies=" + buddies +
                ", unreadMessageCount=" + unreadMessageCount +
                ", notificationsCount=" + notificationsCount +
                ", trackListCount=" + trackListCount +
                ", conversationsLeft=" + conversationsLeft +
                "} " + super.toString();
    }

    public Buddies getBuddies() {
        return buddies;
    }

    public long getConversationsLeft() {
        return conversationsLeft;
    }

    public NotificationsCount getNotificationsCount() {
        return notificationsCount;
    }

    public long getUnixTimestamp() {
        return unixTimestamp;
    }

    public UnreadMessageCount getUnreadMessageCount() {
        return unreadMessageCount;
    }
}
