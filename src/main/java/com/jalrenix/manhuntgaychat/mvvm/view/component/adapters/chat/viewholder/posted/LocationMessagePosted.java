/*
 * Binds a location chat message sent by the local user. inflate creates the layout binding
 * detached from any parent. bind sets the location data holder and interaction callback and
 * flushes them synchronously. It then loads only the owner's avatar, which needs both the message
 * and its conversation; if either is null, it calls setItemVisible(false) instead.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.posted;

import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.VhMessageLocationPostedBinding;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.IOnChatInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.base.BaseMessageViewHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders.LocationMessageDataHolder;
import com.jalrenix.manhuntgaychat.repository.database.entity.MessageEntity;

public class LocationMessagePosted extends BaseMessageViewHolder<VhMessageLocationPostedBinding, LocationMessageDataHolder> {
    public static LocationMessagePosted inflate(LayoutInflater inflater) {
        VhMessageLocationPostedBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.vh_message_location_posted, null, false);
        return new LocationMessagePosted(binding);
    }

    @Override
    public void bind(LocationMessageDataHolder dataHolder, @Nullable IOnChatInteraction chatInteraction) {
        getBinding().setLocationData(dataHolder);
        getBinding().setChatInteraction(chatInteraction);
        // Flushing here keeps the bound fields current when a recycled row is rebound to another
        // message.
        getBinding().executePendingBindings();
        // dataHolder itself must not be null; only its model and the model's conversation are
        // checked.
        MessageEntity message = dataHolder.getModel();
        if (message != null && message.getConversation() != null) {
            loadImage(message.getConversation().getOwnerAvatar(), getBinding().avatarImage);
        } else {
            setItemVisible(false);
        }
    }

    public LocationMessagePosted(VhMessageLocationPostedBinding binding) {
        super(binding);
    }
}
