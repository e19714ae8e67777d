/*
 * Inflates the chat view holder for a HOLDER_TYPE by calling the static inflate method of the
 * matching holder class with the adapter's cached inflater. It keeps no state, and ChatAdapter
 * creates one instance for its lifetime.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat;

import android.view.LayoutInflater;

import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.RoadblockMessageReceived;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.base.BaseMessageViewHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.posted.ImageMessagePosted;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.posted.LocationMessagePosted;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.posted.TextMessagePosted;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.posted.UrlPreviewMessagePosted;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.posted.WinksMessagePosted;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.received.ImageMessageReceived;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.received.LocationMessageReceived;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.received.TextMessageReceived;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.received.UrlPreviewMessageReceived;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.received.WinksMessageReceived;

public class MessageViewHolderFactory {

    /**
     * A null viewType, which HOLDER_TYPE.fromValue returns for an unknown integer, makes the enum
     * switch throw NullPointerException before any case or the default is checked.
     */
    public BaseMessageViewHolder create(LayoutInflater inflater, HOLDER_TYPE viewType) {

        // Posted and received variants of the same message kind are separate constants and inflate
        // separate classes; for example TEXT_POSTED gives TextMessagePosted and TEXT_RECEIVED
        // gives TextMessageReceived.
        switch (viewType) {
            case TEXT_POSTED:
                return TextMessagePosted.inflate(inflater);
            case TEXT_RECEIVED:
                return TextMessageReceived.inflate(inflater);
            case WINKS_POSTED:
                return WinksMessagePosted.inflate(inflater);
            case WINKS_RECEIVED:
                return WinksMessageReceived.inflate(inflater);
            case LOCATION_POSTED:
                return LocationMessagePosted.inflate(inflater);
            case LOCATION_RECEIVED:
                return LocationMessageReceived.inflate(inflater);
            case IMAGE_POSTED:
                return ImageMessagePosted.inflate(inflater);
            case IMAGE_RECEIVED:
                return ImageMessageReceived.inflate(inflater);
            // ROADBLOCK has a single holder class, with no posted and received pair as the other
            // row kinds have.
            case ROADBLOCK:
                return RoadblockMessageReceived.inflate(inflater);
            case URL_PREVIEW_POSTED:
                return UrlPreviewMessagePosted.inflate(inflater);
            case URL_PREVIEW_RECEIVED:
                return UrlPreviewMessageReceived.inflate(inflater);

            // Each of the eleven HOLDER_TYPE constants has a case above, so this branch is reached
            // only if a constant is added to the enum without a matching case here.
            default:
                throw new RuntimeException("Missing message type...");
        }
    }
}
