/*
 * Room entity for one row of the conversation table, holding a summary of a chat between an owner
 * profile and a partner profile: their ids, the partner's username, both avatars, the last
 * message's text, type, time and flags, an unread count, and buddy and unlock flags. Because the
 * class is Serializable, the same object can also travel inside an Android Bundle through the
 * three static helpers, which all share one key built from the class name. Room reads and writes
 * each column through the matching getter and setter pair, so every stored field keeps both.
 */
package com.jalrenix.manhuntgaychat.repository.database.entity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.common.utils.Logger;

import java.io.Serializable;

@Entity(tableName = "conversation")
public class ConversationEntity implements Serializable {

    /**
     * The key is the fully qualified class name followed directly by ARG_CONVERSATION with no
     * separator; fromBundle, putInBundle and removeFromBundle all use this one value, so changing
     * it in one place only would make them miss each other's entries.
     */
    private static final String argConversationKey = ConversationEntity.class.getName().concat("ARG_CONVERSATION");

    @Nullable
    public static ConversationEntity fromBundle(Bundle arguments) {
        if (arguments == null) return null;
        try {
            return (ConversationEntity) arguments.getSerializable(argConversationKey);
        } catch (Exception e) {
            Logger.logError(e);
        }
        return null;
    }

    /**
     * Does nothing when either argument is null, so passing a null conversation never clears an
     * entry already in the bundle; otherwise any earlier entry under the key is replaced.
     */
    public static void putInBundle(Bundle arguments, ConversationEntity conversation) {
        if (arguments == null || conversation == null) return;
        arguments.putSerializable(argConversationKey, conversation);
    }

    /**
     * After this, a fromBundle call on the same bundle returns null.
     */
    public static void removeFromBundle(Bundle arguments) {
        if (arguments == null) return;
        arguments.remove(argConversationKey);
    }

    /**
     * With autoGenerate, Room assigns the next row id on insert while the value is still 0, so a
     * conversation built with the default id gets a fresh id, while a nonzero id set through
     * setConversationId is stored as given.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private long conversationId;
    @ColumnInfo(name = "owner_profile_id")
    private String ownerProfileId;
    @ColumnInfo(name = "partner_profile_id")
    private String partnerProfileId;
    @ColumnInfo(name = "partner_username")
    private String partnerUsername;
    @ColumnInfo(name = "last_message_favorite")
    private boolean lastMessageFavorite;
    @ColumnInfo(name = "owner_avatar")
    private String ownerAvatar;
    @ColumnInfo(name = "partner_avatar")
    private String partnerAvatar;
    @ColumnInfo(name = "count_unread_messages")
    private long countUnreadMessages;
    @ColumnInfo(name = "last_message")
    private String lastMessage;
    @ColumnInfo(name = "last_message_type")
    private int lastMessageType;
    @ColumnInfo(name = "last_message_tymestamp")
    private long lastMessageTimestamp;
    @ColumnInfo(name = "last_message_read")
    private boolean lastMessageRead;
    @ColumnInfo(name = "buddy")
    private boolean buddy;
    @ColumnInfo(name = "unlocked")
    private boolean unlocked;
    @ColumnInfo(name = "unlocked_for")
    private boolean unlockedFor;
    @ColumnInfo(name = "last_message_mine")
    private boolean lastMessageMine;

    public void setLastMessageRead(boolean lastMessageRead) {
        this.lastMessageRead = lastMessageRead;
    }

    public void setLastMessageTimestamp(long lastMessageTimestamp) {
        this.lastMessageTimestamp = lastMessageTimestamp;
    }

    public void setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
    }

    public void setLastMessageType(int lastMessageType) {
        this.lastMessageType = lastMessageType;
    }

    public void setOwnerAvatar(String ownerAvatar) {
        this.ownerAvatar = ownerAvatar;
    }

    public void setBuddy(boolean buddy) {
        this.buddy = buddy;
    }

    public void setOwnerProfileId(String ownerProfileId) {
        this.ownerProfileId = ownerProfileId;
    }

    public boolean isBuddy() {
        return buddy;
    }

    public void setPartnerAvatar(String partnerAvatar) {
        this.partnerAvatar = partnerAvatar;
    }

    public long getCountUnreadMessages() {
        return countUnreadMessages;
    }

    public void setPartnerProfileId(String partnerProfileId) {
        this.partnerProfileId = partnerProfileId;
    }

    public boolean isLastMessageFavorite() {
        return lastMessageFavorite;
    }

    public void setPartnerUsername(String partnerUsername) {
        this.partnerUsername = partnerUsername;
    }

    public long getConversationId() {
        return conversationId;
    }

    public void setUnlockedFor(boolean unlockedFor) {
        this.unlockedFor = unlockedFor;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public boolean isLastMessageRead() {
        return lastMessageRead;
    }

    public long getLastMessageTimestamp() {
        return lastMessageTimestamp;
    }

    public int getLastMessageType() {
        return lastMessageType;
    }

    public String getOwnerAvatar() {
        return ownerAvatar;
    }

    public String getOwnerProfileId() {
        return ownerProfileId;
    }

    public String getPartnerAvatar() {
        return partnerAvatar;
    }

    public String getPartnerProfileId() {
        return partnerProfileId;
    }

    public String getPartnerUsername() {
        return partnerUsername;
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    public boolean isUnlockedFor() {
        return unlockedFor;
    }

    public boolean isLastMessageMine() {
        return lastMessageMine;
    }

    @Override
    public String toString() {
        // Builds a debug string whose labels carry an m prefix and differ from the column names;
        // the labels only affect log output and play no part in storage.
        return "ConversationEntity{" +
                "mId=" + conversationId +
                ", mOwnerProfileId='" + ownerProfileId + '\'' +
                ", mPartnerProfileId='" + partnerProfileId + '\'' +
                ", mPartnerUsername='" + partnerUsername + '\'' +
                ", mFavorite=" + lastMessageFavorite +
                ", mOwnerAvatar='" + ownerAvatar + '\'' +
                ", mPartnerAvatar='" + partnerAvatar + '\'' +
                ", mCountUnreadMessages=" + countUnreadMessages +
                ", mLastMessage='" + lastMessage + '\'' +
                ", mLastMessageType=" + lastMessageType +
                ", mLastMessageTimestamp=" + lastMessageTimestamp +
                ", mLastMessageRead=" + lastMessageRead +
                ", mBuddy=" + buddy +
                ", mUnlocked=" + unlocked +
                ", mLastMessageMine=" + lastMessageMine +
                '}';
    }

    public void setCountUnreadMessages(long countUnreadMessages) {
        this.countUnreadMessages = countUnreadMessages;
    }

    public void setLastMessageFavorite(boolean lastMessageFavorite) {
        this.lastMessageFavorite = lastMessageFavorite;
    }

    public void setConversationId(long conversationId) {
        this.conversationId = conversationId;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void setLastMessageMine(boolean lastMessageMine) {
        this.lastMessageMine = lastMessageMine;
    }
}
