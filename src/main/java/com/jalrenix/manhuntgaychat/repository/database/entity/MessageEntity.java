/*
 * Room entity for one chat message in the message table, linked to its parent conversation row by
 * conversationEntityId. Besides the stored columns, it can carry the parent ConversationEntity
 * object in memory. That field is ignored by Room, so it is never saved or loaded and stays null
 * unless a caller sets it after a query.
 */
package com.jalrenix.manhuntgaychat.repository.database.entity;

import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * Deleting a conversation removes all its messages, and the index on the child column supports
 * that lookup; a message whose conversationEntityId matches no conversation id breaks the foreign
 * key when constraints are enforced.
 */
@Entity(tableName = "message",
foreignKeys = @ForeignKey(entity = ConversationEntity.class, parentColumns = "id", childColumns = "conversation_entity_id", onDelete = ForeignKey.CASCADE),
indices = @Index(value = "conversation_entity_id"))
public class MessageEntity {

    /**
     * While the id is left at 0, Room assigns it on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private long messageId;
    @ColumnInfo(name = "conversation_entity_id")
    private long conversationEntityId;

    @ColumnInfo(name = "timestamp")
    private long timestamp;
    @ColumnInfo(name = "message_type")
    private int messageType;
    @ColumnInfo(name = "owner")
    private boolean owner;
    @ColumnInfo(name = "message")
    private String message;
    @ColumnInfo(name = "message_partner_uid")
    private String messagePartnerUid;

    /**
     * Setting this does not change conversationEntityId, and only the id is persisted, so callers
     * must keep the two in agreement themselves.
     */
    @Ignore
    @Nullable private ConversationEntity conversation;

    @Nullable
    public ConversationEntity getConversation() {
        return conversation;
    }

    public long getConversationEntityId() {
        return conversationEntityId;
    }

    public long getMessageId() {
        return messageId;
    }

    public String getMessage() {
        return message;
    }

    public String getMessagePartnerUid() {
        return messagePartnerUid;
    }

    public int getMessageType() {
        return messageType;
    }

    public boolean isOwner() {
        return owner;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setConversation(@Nullable ConversationEntity conversation) {
        this.conversation = conversation;
    }

    public void setConversationEntityId(long conversationEntityId) {
        this.conversationEntityId = conversationEntityId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessagePartnerUid(String messagePartnerUid) {
        this.messagePartnerUid = messagePartnerUid;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setOwner(boolean owner) {
        this.owner = owner;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        // Includes the attached conversation's own toString, or null when none is set, so logging
        // a message can also print the whole conversation summary.
        return "MessageEntity{" +
                "mId=" + messageId +
                ", mConversationEntityId=" + conversationEntityId +
                ", mTimestamp=" + timestamp +
                ", mMessageType=" + messageType +
                ", mOwner=" + owner +
                ", mMessage='" + message + '\'' +
                ", mMessagePartnerUid='" + messagePartnerUid + '\'' +
                ", mConversationEntity=" + conversation +
                '}';
    }
}
