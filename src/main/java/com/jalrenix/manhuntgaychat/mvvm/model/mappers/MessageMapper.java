/*
 * Copies one server message into a MessageEntity and links it to its parent conversation through
 * both the conversation id and the entity reference.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.mappers;

import com.jalrenix.manhuntgaychat.mvvm.model.response.message.MessageResponse;
import com.jalrenix.manhuntgaychat.repository.database.entity.ConversationEntity;
import com.jalrenix.manhuntgaychat.repository.database.entity.MessageEntity;

public class MessageMapper {

    public static void copyMessageResponse(MessageResponse source,
                                           MessageEntity destination,
                                           ConversationEntity conversation) {

        // A null argument skips the whole copy and leaves destination unchanged.
        if (source == null || destination == null || conversation == null)
            return;

        // The parent id is read from conversation, not from source, so it is only meaningful once
        // conversation has its id assigned.
        destination.setConversationEntityId(conversation.getConversationId());
        destination.setTimestamp(source.getTimestamp());
        destination.setMessageType(source.getMessageType());
        destination.setOwner(source.getMessageMine());
        destination.setMessage(source.getMessage());
        destination.setMessagePartnerUid(source.getPartnerUid());
        destination.setConversation(conversation);
    }
}
