/*
 * Adds nothing to the text holder, so its row type is the ownership-based text posted or received
 * type.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders;

import androidx.annotation.NonNull;

import com.jalrenix.manhuntgaychat.repository.database.entity.MessageEntity;

public class UnlockMessageDataHolder extends TextMessageDataHolder {

    public UnlockMessageDataHolder(@NonNull MessageEntity model) {
        super(model);
    }
}
