/*
 * Binds a sent message that carries a link preview. inflate builds the detached binding. bind sets
 * the preview data and interaction callback, flushes them, and makes the title's link spans
 * tappable. When the message and its conversation both exist, it loads the owner's avatar, and it
 * loads the preview image together with its progress view from the included preview layout. If the
 * model or the conversation is missing, it calls setItemVisible(false) instead of loading either
 * image.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.posted;

import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.VhMessageUrlPreviewPostedBinding;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.IOnChatInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.base.BaseMessageViewHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders.UrlPreviewMessageDataHolder;
import com.jalrenix.manhuntgaychat.repository.database.entity.MessageEntity;

public class UrlPreviewMessagePosted extends BaseMessageViewHolder<VhMessageUrlPreviewPostedBinding, UrlPreviewMessageDataHolder> {
    public static UrlPreviewMessagePosted inflate(LayoutInflater inflater) {
        VhMessageUrlPreviewPostedBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.vh_message_url_preview_posted, null, false);
        return new UrlPreviewMessagePosted(binding);
    }

    @Override
    public void bind(UrlPreviewMessageDataHolder dataHolder, @Nullable IOnChatInteraction chatInteraction) {
        getBinding().setUrlPreviewData(dataHolder);
        getBinding().setChatInteraction(chatInteraction);
        getBinding().executePendingBindings();
        // With LinkMovementMethod installed, clickable spans in the title react to taps instead of
        // only being drawn.
        getBinding().titleText.setMovementMethod(LinkMovementMethod.getInstance());
        MessageEntity message = dataHolder.getModel();
        if (message != null && message.getConversation() != null) {
            loadImage(message.getConversation().getOwnerAvatar(), getBinding().avatar);
            // The image URL comes from the data holder rather than the model. The progress view
            // from the included preview layout is passed to the base loader together with the
            // target image view.
            loadImageWithProgress(dataHolder.getImageUrl(), getBinding().includeUrlPreview.previewImage, getBinding().includeUrlPreview.previewProgress);
        } else {
            setItemVisible(false);
        }
    }

    public UrlPreviewMessagePosted(VhMessageUrlPreviewPostedBinding binding) {
        super(binding);
    }
}
