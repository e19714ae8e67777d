/*
 * Binds a text chat message sent by the local user, including linked text and an optional preview
 * image. bind first pushes the data holder and callback into the layout and flushes them. When a
 * model exists, it renders the message with links, starts the preview image load and attaches an
 * image click handler. The avatar step is separate: it needs both the model and its conversation,
 * and otherwise calls setItemVisible(false).
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.posted;

import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.VhMessageTextPostedBinding;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.IOnChatInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.base.BaseMessageViewHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders.TextMessageDataHolder;
import com.jalrenix.manhuntgaychat.repository.database.entity.MessageEntity;

public class TextMessagePosted extends BaseMessageViewHolder<VhMessageTextPostedBinding, TextMessageDataHolder> {
    public static TextMessagePosted inflate(LayoutInflater inflater) {
        VhMessageTextPostedBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.vh_message_text_posted, null, false);
        return new TextMessagePosted(binding);
    }

    @Override
    public void bind(TextMessageDataHolder dataHolder, @Nullable IOnChatInteraction chatInteraction) {
        getBinding().setTextData(dataHolder);
        getBinding().setChatInteraction(chatInteraction);
        getBinding().executePendingBindings();
        MessageEntity message = dataHolder.getModel();
        // Only the model is required here, so a message whose conversation is null still gets its
        // text, preview and click handler. For example, with a model present and a null
        // conversation, the text is bound and the listener is set, then the else branch below
        // calls setItemVisible(false).
        if (message != null) {
            bindLinkedText(message.getMessage(), getBinding().messageText);
            loadPreviewImage(getBinding().mediaFrame, getBinding().progressBar, getBinding().messageImage);
            bindClickListener();
        }
        if (message != null && message.getConversation() != null) {
            loadImage(message.getConversation().getOwnerAvatar(), getBinding().avatarImage);
        } else {
            setItemVisible(false);
        }
    }

    public TextMessagePosted(VhMessageTextPostedBinding binding) {
        super(binding);
    }

    /**
     * setOnClickListener keeps a single listener, so each bind replaces the one left by the
     * previous message. A tap passes the tapped view to the base openLink.
     */
    private void bindClickListener() {
        getBinding().messageImage.setOnClickListener(v -> openLink(v));
    }
}
