/*
 * Room entity for the entitlement table: a flat record of what the account may do, as on/off flags
 * such as full view, block, unlock, paid member and call initiation, and as numeric allowances
 * such as block and buddy limits with their current counts, remaining profile views, a picture
 * limit and a conversation limit. It has no logic of its own; every column is a private field
 * reached through a getter and setter pair that Room uses to read and write rows. Limits and
 * counts are stored exactly as set, and nothing here compares a count with its limit.
 */
package com.jalrenix.manhuntgaychat.repository.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "entitlement")
public class EntitlementEntity {

    /**
     * Inserting a row whose id is still 0 lets Room assign the next id; setEntitlementId lets a
     * caller target an existing row instead.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private long entitlementId;
    @ColumnInfo(name = "full_view")
    private boolean fullView;
    /**
     * The field is named blocked, but the column is block, so raw queries must use the column
     * name.
     */
    @ColumnInfo(name = "block")
    private boolean blocked;
    /**
     * Limit and count pairs are independent longs; for example, a block limit of 10 with a block
     * count of 12 is stored unchanged, so any cap has to be checked by callers.
     */
    @ColumnInfo(name = "block_limit")
    private long blockLimit;
    @ColumnInfo(name = "block_count")
    private long blockCount;
    /**
     * The field is named unlocked, but the column is unlock.
     */
    @ColumnInfo(name = "unlock")
    private boolean unlocked;
    @ColumnInfo(name = "profile_views_remaining")
    private long profileViewsRemaining;
    @ColumnInfo(name = "buddy_limit")
    private long buddyLimit;
    @ColumnInfo(name = "buddy_count")
    private long buddyCount;
    @ColumnInfo(name = "paid_member")
    private boolean paidMember;
    @ColumnInfo(name = "can_set_no_primary")
    private boolean canSetNoPrimary;
    @ColumnInfo(name = "pic_limit")
    private long picLimit;
    @ColumnInfo(name = "locations_2_ui")
    private boolean locations2Ui;
    @ColumnInfo(name = "conversation_limit_count")
    private long conversationLimitCount;
    @ColumnInfo(name = "can_initiate_call")
    private boolean canInitiateCall;

    public void setPaidMember(boolean paidMember) {
        this.paidMember = paidMember;
    }

    public void setPicLimit(long picLimit) {
        this.picLimit = picLimit;
    }

    public void setProfileViewsRemaining(long profileViewsRemaining) {
        this.profileViewsRemaining = profileViewsRemaining;
    }

    public void setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public long getBlockCount() {
        return blockCount;
    }

    public long getBlockLimit() {
        return blockLimit;
    }

    public long getBuddyCount() {
        return buddyCount;
    }

    public long getBuddyLimit() {
        return buddyLimit;
    }

    public boolean isCanInitiateCall() {
        return canInitiateCall;
    }

    public boolean isCanSetNoPrimary() {
        return canSetNoPrimary;
    }

    public long getConversationLimitCount() {
        return conversationLimitCount;
    }

    public boolean isFullView() {
        return fullView;
    }

    public long getEntitlementId() {
        return entitlementId;
    }

    public boolean isLocations2Ui() {
        return locations2Ui;
    }

    public boolean isPaidMember() {
        return paidMember;
    }

    public long getPicLimit() {
        return picLimit;
    }

    public long getProfileViewsRemaining() {
        return profileViewsRemaining;
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public void setBlockCount(long blockCount) {
        this.blockCount = blockCount;
    }

    public void setBlockLimit(long blockLimit) {
        this.blockLimit = blockLimit;
    }

    public void setBuddyCount(long buddyCount) {
        this.buddyCount = buddyCount;
    }

    public void setBuddyLimit(long buddyLimit) {
        this.buddyLimit = buddyLimit;
    }

    public void setCanInitiateCall(boolean canInitiateCall) {
        this.canInitiateCall = canInitiateCall;
    }

    public void setCanSetNoPrimary(boolean canSetNoPrimary) {
        this.canSetNoPrimary = canSetNoPrimary;
    }

    public void setConversationLimitCount(long conversationLimitCount) {
        this.conversationLimitCount = conversationLimitCount;
    }

    public void setFullView(boolean fullView) {
        this.fullView = fullView;
    }

    public void setEntitlementId(long entitlementId) {
        this.entitlementId = entitlementId;
    }

    public void setLocations2Ui(boolean locations2Ui) {
        this.locations2Ui = locations2Ui;
    }
}
