/*
 * Binds an image chat message received from the partner. inflate creates the detached binding for
 * the received image layout. bind sets the data holder and callback and flushes them. When the
 * model and its conversation exist, it loads the partner's avatar into the bubble image and the
 * photo through the Fresco loader. If either is missing, it calls setItemVisible(false).
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.received;

import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.VhMessageImageReceivedBinding;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.IOnChatInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.base.BaseMessageViewHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders.ImageMessageDataHolder;
import com.jalrenix.manhuntgaychat.repository.database.entity.MessageEntity;

public class ImageMessageReceived extends BaseMessageViewHolder<VhMessageImageReceivedBinding, ImageMessageDataHolder> {
    public static ImageMessageReceived inflate(LayoutInflater inflater) {
        VhMessageImageReceivedBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.vh_message_image_received, null, false);
        return new ImageMessageReceived(binding);
    }

    @Override
    public void bind(ImageMessageDataHolder dataHolder, @Nullable IOnChatInteraction chatInteraction) {
        getBinding().setDataHolder(dataHolder);
        getBinding().setChatInteraction(chatInteraction);
        // Forces the bound expressions to run now, so recycled rows are correct before the image
        // loads begin.
        getBinding().executePendingBindings();
        MessageEntity message = dataHolder.getModel();
        if (message != null && message.getConversation() != null) {
            // Received rows use getPartnerAvatar, whereas their posted counterparts use
            // getOwnerAvatar.
            loadImage(message.getConversation().getPartnerAvatar(), getBinding().bubbleImage);
            // The photo source is the holder's caption value, as in the posted image row.
            loadFrescoImage(dataHolder.getCaption(), getBinding().photo);
        } else {
            setItemVisible(false);
        }
    }

    public ImageMessageReceived(VhMessageImageReceivedBinding binding) {
        super(binding);
    }
}
