/*
 * Binds a wink message sent by the local user. The layout receives the data holder and interaction
 * callback, and the binding is flushed synchronously. Then only the owner's avatar is loaded,
 * provided the model and its conversation are present; otherwise setItemVisible(false) is called.
 * This binding's callback setter is setInteraction, which data binding derives from the variable
 * name declared in its layout.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.posted;

import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.VhMessageWinksPostedBinding;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.IOnChatInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.base.BaseMessageViewHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders.WinksMessageDataHolder;
import com.jalrenix.manhuntgaychat.repository.database.entity.MessageEntity;

public class WinksMessagePosted extends BaseMessageViewHolder<VhMessageWinksPostedBinding, WinksMessageDataHolder> {
    public static WinksMessagePosted inflate(LayoutInflater inflater) {
        VhMessageWinksPostedBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.vh_message_winks_posted, null, false);
        return new WinksMessagePosted(binding);
    }

    @Override
    public void bind(WinksMessageDataHolder dataHolder, @Nullable IOnChatInteraction chatInteraction) {
        getBinding().setDataHolder(dataHolder);
        getBinding().setInteraction(chatInteraction);
        // Flushing before the avatar load stops a reused row from briefly showing the previous
        // wink's fields.
        getBinding().executePendingBindings();
        // A null dataHolder would throw here; only the model and its conversation are
        // null-checked.
        MessageEntity message = dataHolder.getModel();
        if (message != null && message.getConversation() != null) {
            loadImage(message.getConversation().getOwnerAvatar(), getBinding().avatarView);
        } else {
            setItemVisible(false);
        }
    }

    public WinksMessagePosted(VhMessageWinksPostedBinding binding) {
        super(binding);
    }
}
