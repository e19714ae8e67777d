/*
 * Inherits the text holder's constructor and ownership-based posted or received row type without
 * adding state or behaviour.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders;

import androidx.annotation.NonNull;

import com.jalrenix.manhuntgaychat.repository.database.entity.MessageEntity;

public class UnlockRequestMessageDataHolder extends TextMessageDataHolder {

    public UnlockRequestMessageDataHolder(@NonNull MessageEntity model) {
        super(model);
    }
}
