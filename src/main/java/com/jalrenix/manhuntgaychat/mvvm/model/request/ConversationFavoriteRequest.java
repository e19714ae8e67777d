/*
 * Holds the favorite flag for a conversation, which Gson writes under the JSON key "isFavorite".
 */
package com.jalrenix.manhuntgaychat.mvvm.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConversationFavoriteRequest {

    /**
     * The field is named favorite but is serialised as "isFavorite". The setter is the only way to
     * change it, and it defaults to false.
     */
    @Expose
    @SerializedName("isFavorite")
    private boolean favorite;

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
}
