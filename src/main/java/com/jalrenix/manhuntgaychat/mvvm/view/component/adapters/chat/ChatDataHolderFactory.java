/*
 * Maps a stored message entity to the data holder class that will represent it in the chat list,
 * choosing by the entity's integer message type. Sixteen type values, 1 through 16, are recognized
 * and map onto nine holder classes; anything else throws.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat;

import androidx.annotation.NonNull;

import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.base.BaseMessageDataHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders.ImageMessageDataHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders.LocationMessageDataHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders.RoadblockDataHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders.TextMessageDataHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders.UnlockMessageDataHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders.UnlockRequestMatchMessageDataHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders.UnlockRequestMessageDataHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders.UrlPreviewMessageDataHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders.WinksMessageDataHolder;
import com.jalrenix.manhuntgaychat.repository.database.entity.MessageEntity;

/**
 * Factory that creates data holders for message entities by message type
 */

public class ChatDataHolderFactory {
    /**
     * Static and keeps no state, so every call builds a fresh holder around the given entity.
     */
    public static BaseMessageDataHolder create(@NonNull MessageEntity messageEntity) {

        messageEntity.toString();

        // Each case returns directly, so there is no fall-through; for example an entity with type
        // 5 yields a LocationMessageDataHolder and type 11 a RoadblockDataHolder.
        switch(messageEntity.getMessageType()) {
            case 1:
                return new TextMessageDataHolder(messageEntity);
            case 2:
                return new UnlockMessageDataHolder(messageEntity);
            case 3:
                return new WinksMessageDataHolder(messageEntity);
            case 4:
                return new ImageMessageDataHolder(messageEntity);
            case 5:
                return new LocationMessageDataHolder(messageEntity);
            // Types 6 through 10, 12 and 16, like type 1, all get TextMessageDataHolder, eight
            // values in total; giving one of them its own holder means changing only its case
            // here.
            case 6:
                return new TextMessageDataHolder(messageEntity);
            case 7:
                return new TextMessageDataHolder(messageEntity);
            case 8:
                return new TextMessageDataHolder(messageEntity);
            case 9:
                return new TextMessageDataHolder(messageEntity);
            case 10:
                return new TextMessageDataHolder(messageEntity);
            case 11:
                return new RoadblockDataHolder(messageEntity);
            case 12:
                return new TextMessageDataHolder(messageEntity);
            case 13:
                return new UrlPreviewMessageDataHolder(messageEntity);
            case 14:
                return new UnlockRequestMessageDataHolder(messageEntity);
            case 15:
                return new UnlockRequestMatchMessageDataHolder(messageEntity);
            case 16:
                return new TextMessageDataHolder(messageEntity);

            // A type outside 1 to 16, including 0 or a negative value, throws a RuntimeException,
            // so a new message type needs a case here before such entities reach the list.
            default:
                throw new RuntimeException("Missing message type...");
        }
    }
}
