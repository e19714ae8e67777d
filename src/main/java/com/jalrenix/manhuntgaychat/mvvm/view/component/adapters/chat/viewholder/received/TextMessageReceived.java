/*
 * Binds a text chat message received from the partner, with linked text and an optional preview
 * image. After the data holder and callback are bound and flushed, a non-null model gets its
 * linked text, a preview image load and an image click handler. A separate check loads the
 * partner's avatar only when the conversation also exists, and otherwise calls
 * setItemVisible(false). Both checks therefore run on each bind, in that order.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.received;

import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.VhMessageTextReceivedBinding;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.IOnChatInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.base.BaseMessageViewHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders.TextMessageDataHolder;
import com.jalrenix.manhuntgaychat.repository.database.entity.MessageEntity;

public class TextMessageReceived extends BaseMessageViewHolder<VhMessageTextReceivedBinding, TextMessageDataHolder> {
    public static TextMessageReceived inflate(LayoutInflater inflater) {
        VhMessageTextReceivedBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.vh_message_text_received, null, false);
        return new TextMessageReceived(binding);
    }

    @Override
    public void bind(TextMessageDataHolder dataHolder, @Nullable IOnChatInteraction chatInteraction) {
        getBinding().setMessageData(dataHolder);
        getBinding().setChatInteraction(chatInteraction);
        getBinding().executePendingBindings();
        MessageEntity message = dataHolder.getModel();
        // This block depends only on the model. Example: with a model and a null conversation, the
        // text and preview are still set up, and then setItemVisible(false) runs in the else
        // branch below.
        if (message != null) {
            bindLinkedText(message.getMessage(), getBinding().text);
            // The container, the progress bar and the parsed image view are passed together to the
            // base preview loader.
            loadPreviewImage(getBinding().imageContainer, getBinding().progressBar, getBinding().parsedImage);
            bindClickListener();
        }
        if (message != null && message.getConversation() != null) {
            loadImage(message.getConversation().getPartnerAvatar(), getBinding().avatar);
        } else {
            setItemVisible(false);
        }
    }

    public TextMessageReceived(VhMessageTextReceivedBinding binding) {
        super(binding);
    }

    /**
     * Rebinding replaces the previous listener, because a view holds only one click listener. A
     * tap forwards the tapped view to the base openLink.
     */
    private void bindClickListener() {
        getBinding().parsedImage.setOnClickListener(v -> openLink(v));
    }
}
