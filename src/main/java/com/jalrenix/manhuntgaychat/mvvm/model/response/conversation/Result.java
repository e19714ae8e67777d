/*
 * Pairs one Conversation with its partner's ProfileInfo as a single entry of the conversation
 * list. Either field stays null when its key is missing.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.response.conversation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("conversation")
    @Expose
    private Conversation conversation;
    @SerializedName("profile")
    @Expose
    private ProfileInfo profile;

    public Conversation getConversation() {
        return conversation;
    }

    public ProfileInfo getProfile() {
        return profile;
    }

}
