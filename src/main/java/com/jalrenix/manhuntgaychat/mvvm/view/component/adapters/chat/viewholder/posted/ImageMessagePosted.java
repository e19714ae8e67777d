/*
 * Binds an image chat message sent by the local user into its data-bound row. The static inflate
 * factory builds the binding and wraps it in a holder. bind pushes the data holder and interaction
 * callback into the layout and flushes them. When both the message and its conversation exist, it
 * loads the owner's avatar and the photo; otherwise it calls setItemVisible(false).
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.posted;

import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.VhMessageImagePostedBinding;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.IOnChatInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.base.BaseMessageViewHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders.ImageMessageDataHolder;
import com.jalrenix.manhuntgaychat.repository.database.entity.MessageEntity;

public class ImageMessagePosted extends BaseMessageViewHolder<VhMessageImagePostedBinding, ImageMessageDataHolder> {
    public static ImageMessagePosted inflate(LayoutInflater inflater) {
        // The null parent and attachToParent false create the view detached, leaving attachment to
        // the caller.
        VhMessageImagePostedBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.vh_message_image_posted, null, false);
        return new ImageMessagePosted(binding);
    }

    @Override
    public void bind(ImageMessageDataHolder dataHolder, @Nullable IOnChatInteraction chatInteraction) {
        getBinding().setDataHolder(dataHolder);
        getBinding().setChatInteraction(chatInteraction);
        // Applies bound values now instead of on the next frame, so a reused row does not briefly
        // show the previous message.
        getBinding().executePendingBindings();
        MessageEntity message = dataHolder.getModel();
        if (message != null && message.getConversation() != null) {
            loadImage(message.getConversation().getOwnerAvatar(), getBinding().bubbleImage);
            // The photo source is read from getCaption() and handed to the base Fresco loader.
            loadFrescoImage(dataHolder.getCaption(), getBinding().photo);
        } else {
            setItemVisible(false);
        }
    }

    public ImageMessagePosted(VhMessageImagePostedBinding binding) {
        super(binding);
    }
}
