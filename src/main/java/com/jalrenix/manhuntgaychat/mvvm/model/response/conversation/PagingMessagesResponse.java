/*
 * Gson model of one page of messages. It holds a list of MessageResponse entries and a hasMore
 * flag that tells the caller whether a further page exists.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.response.conversation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalrenix.manhuntgaychat.mvvm.model.response.message.MessageResponse;

import java.util.ArrayList;
import java.util.List;

public class PagingMessagesResponse {
    @SerializedName("hasMore")
    @Expose
    private boolean hasMore;
    @SerializedName("messages")
    @Expose
    private List<MessageResponse> messages = new ArrayList<>();

    public List<MessageResponse> getMessages() {
        return messages;
    }

    public boolean hasMoreMessages() {
        return hasMore;
    }
}
