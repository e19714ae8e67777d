/*
 * Data holder for photo messages. It picks the posted or received image row from message ownership
 * and exposes the message text as a caption.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.HOLDER_TYPE;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.base.BaseMessageDataHolder;
import com.jalrenix.manhuntgaychat.repository.database.entity.MessageEntity;
import com.jalrenix.manhuntgaychat.utils.StringUtil;

public class ImageMessageDataHolder extends BaseMessageDataHolder {

    public ImageMessageDataHolder(@NonNull MessageEntity model) {
        super(model, model.isOwner() ? HOLDER_TYPE.IMAGE_POSTED : HOLDER_TYPE.IMAGE_RECEIVED);
    }

    public String getCaption() {
        // The caption is the message text only when the conversation has a non-empty partner
        // username. A missing model, conversation or username gives an empty string.
        return getModel() == null || getModel().getConversation() == null ||
                TextUtils.isEmpty(getModel().getConversation().getPartnerUsername()) ?
                StringUtil.EMPTY : getModel().getMessage();
    }
}
