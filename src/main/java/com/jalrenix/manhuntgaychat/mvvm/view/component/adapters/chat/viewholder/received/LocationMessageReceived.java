/*
 * Binds a location message received from the partner. The factory inflates the received location
 * layout without a parent. bind passes the location data holder and interaction callback to the
 * binding and applies them immediately. It then loads the partner's avatar when the message and
 * its conversation are both present; otherwise it calls setItemVisible(false).
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.received;

import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.VhMessageLocationReceivedBinding;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.IOnChatInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.base.BaseMessageViewHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders.LocationMessageDataHolder;
import com.jalrenix.manhuntgaychat.repository.database.entity.MessageEntity;

public class LocationMessageReceived extends BaseMessageViewHolder<VhMessageLocationReceivedBinding, LocationMessageDataHolder> {
    public static LocationMessageReceived inflate(LayoutInflater inflater) {
        VhMessageLocationReceivedBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.vh_message_location_received, null, false);
        return new LocationMessageReceived(binding);
    }

    @Override
    public void bind(LocationMessageDataHolder dataHolder, @Nullable IOnChatInteraction chatInteraction) {
        getBinding().setLocationData(dataHolder);
        getBinding().setChatInteraction(chatInteraction);
        // Applying pending bindings synchronously keeps a recycled row from showing stale location
        // fields.
        getBinding().executePendingBindings();
        MessageEntity message = dataHolder.getModel();
        // Both checks are needed because the avatar comes from the conversation, not from the
        // message itself.
        if (message != null && message.getConversation() != null) {
            loadImage(message.getConversation().getPartnerAvatar(), getBinding().avatarImage);
        } else {
            setItemVisible(false);
        }
    }

    public LocationMessageReceived(VhMessageLocationReceivedBinding binding) {
        super(binding);
    }
}
