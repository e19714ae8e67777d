/*
 * Chat list adapter that turns each row's integer view type into a HOLDER_TYPE and lets a message
 * view holder factory inflate the matching layout.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat;

import android.view.ViewGroup;

import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.AbstractAdapter;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.base.BaseMessageDataHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.base.BaseMessageViewHolder;

public class ChatAdapter extends AbstractAdapter<BaseMessageDataHolder, BaseMessageViewHolder, IOnChatInteraction<BaseMessageDataHolder>> {

    private MessageViewHolderFactory viewHolderFactory;

    public ChatAdapter() {
        viewHolderFactory = new MessageViewHolderFactory();
    }

    @Override
    public BaseMessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The integer comes from the row's data holder via getItemViewType, so it must match a
        // HOLDER_TYPE value.
        return viewHolderFactory.create(getInflater(parent.getContext()), HOLDER_TYPE.fromValue(viewType));
    }
}
