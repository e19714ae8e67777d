/*
 * Data holder for roadblock rows. Unlike the other message holders here, it uses the single
 * ROADBLOCK type whatever the ownership, so sent and received roadblocks share one layout.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders;

import androidx.annotation.NonNull;

import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.HOLDER_TYPE;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.base.BaseMessageDataHolder;
import com.jalrenix.manhuntgaychat.repository.database.entity.MessageEntity;

public class RoadblockDataHolder extends BaseMessageDataHolder {

    public RoadblockDataHolder(@NonNull MessageEntity model) {
        super(model, HOLDER_TYPE.ROADBLOCK);
    }
}
