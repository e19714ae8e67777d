/*
 * Data holder for plain text messages. It picks the posted or received text row from ownership and
 * adds no fields of its own. Three unlock holders extend it to reuse that choice.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders;

import androidx.annotation.NonNull;

import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.HOLDER_TYPE;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.base.BaseMessageDataHolder;
import com.jalrenix.manhuntgaychat.repository.database.entity.MessageEntity;

public class TextMessageDataHolder extends BaseMessageDataHolder {

    public TextMessageDataHolder(@NonNull MessageEntity model) {
        super(model, model.isOwner() ? HOLDER_TYPE.TEXT_POSTED : HOLDER_TYPE.TEXT_RECEIVED);
    }
}
