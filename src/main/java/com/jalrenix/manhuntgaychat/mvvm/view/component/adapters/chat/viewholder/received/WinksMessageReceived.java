/*
 * Binds a wink message received from the partner. The layout receives the data holder and the
 * interaction callback through setInteraction, and the binding is then flushed synchronously. Only
 * the partner's avatar is loaded, and only when the model and its conversation both exist. A
 * missing model or conversation leads to setItemVisible(false) instead.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.received;

import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.VhMessageWinksReceivedBinding;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.IOnChatInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.base.BaseMessageViewHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders.WinksMessageDataHolder;
import com.jalrenix.manhuntgaychat.repository.database.entity.MessageEntity;

public class WinksMessageReceived extends BaseMessageViewHolder<VhMessageWinksReceivedBinding, WinksMessageDataHolder> {
    public static WinksMessageReceived inflate(LayoutInflater inflater) {
        VhMessageWinksReceivedBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.vh_message_winks_received, null, false);
        return new WinksMessageReceived(binding);
    }

    @Override
    public void bind(WinksMessageDataHolder dataHolder, @Nullable IOnChatInteraction chatInteraction) {
        getBinding().setDataHolder(dataHolder);
        getBinding().setInteraction(chatInteraction);
        // Flushing now stops a reused row from briefly showing the previous wink's bound fields.
        getBinding().executePendingBindings();
        // dataHolder is dereferenced without a check, so callers must pass a non-null holder.
        MessageEntity message = dataHolder.getModel();
        if (message != null && message.getConversation() != null) {
            loadImage(message.getConversation().getPartnerAvatar(), getBinding().avatarView);
        } else {
            setItemVisible(false);
        }
    }

    public WinksMessageReceived(VhMessageWinksReceivedBinding binding) {
        super(binding);
    }
}
