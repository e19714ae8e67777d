/*
 * Gson model of the account's entitlements, reached from the login payload through
 * Success.getEntitlements. Each JSON key maps to one field and every field has a plain getter;
 * boolean flags read false and long counts read 0 when their keys are missing.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.response.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Entitlements {

    @SerializedName("fullView")
    @Expose
    private boolean fullView;

    @SerializedName("block")
    @Expose
    private boolean block;

    /**
     * The block and buddy limits are Strings while their counts are longs, so comparing a count
     * with its limit requires parsing the limit first and handling text that is not a number.
     */
    @SerializedName("blockLimit")
    @Expose
    private String blockLimit;

    @SerializedName("blockCount")
    @Expose
    private long blockCount;

    @SerializedName("unlock")
    @Expose
    private boolean unlock;

    /**
     * A missing key and a real zero both read as 0 here, so the two cannot be told apart.
     */
    @SerializedName("profileViewsRemaining")
    @Expose
    private long profileViewsRemaining;

    @SerializedName("buddyLimit")
    @Expose
    private String buddyLimit;

    @SerializedName("buddyCount")
    @Expose
    private long buddyCount;

    @SerializedName("paidMember")
    @Expose
    private boolean paidMember;

    @SerializedName("canSetNoPrimary")
    @Expose
    private boolean canSetNoPrimary;

    @SerializedName("picLimit")
    @Expose
    private long picLimit;

    @SerializedName("locations2ui")
    @Expose
    private boolean locations2ui;

    @SerializedName("conversationLimitCount")
    @Expose
    private long conversationLimitCount;

    /**
     * Keeps the snake_case JSON key, exposed through the camel-case getCanInitiateCall, and is a
     * String rather than a boolean like the other flags.
     */
    @SerializedName("can_initiate_call")
    @Expose
    private String can_initiate_call;

    public long getBlockCount() {
        return blockCount;
    }

    public String getBlockLimit() {
        return blockLimit;
    }

    public long getBuddyCount() {
        return buddyCount;
    }

    public String getBuddyLimit() {
        return buddyLimit;
    }

    public String getCanInitiateCall() {
        return can_initiate_call;
    }

    public long getConversationLimitCount() {
        return conversationLimitCount;
    }

    public long getPicLimit() {
        return picLimit;
    }

    public long getProfileViewsRemaining() {
        return profileViewsRemaining;
    }

    public boolean getBlock() {
        return block;
    }

    public boolean getCanSetNoPrimary() {
        return canSetNoPrimary;
    }

    public boolean getFullView() {
        return fullView;
    }

    public boolean getLocations2ui() {
        return locations2ui;
    }

    public boolean getPaidMember() {
        return paidMember;
    }

    public boolean getUnlock() {
        return unlock;
    }
}
