/*
 * Binds a received message that carries a link preview. inflate builds the detached binding for
 * the received preview layout. bind sets the preview data and interaction callback, flushes them,
 * and enables tapping on links in the title. When the model and its conversation are present, it
 * loads the partner's avatar, and it loads the preview image with its progress view from the
 * included layout. Otherwise it calls setItemVisible(false).
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.received;

import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.VhMessageUrlPreviewReceivedBinding;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.IOnChatInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.base.BaseMessageViewHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders.UrlPreviewMessageDataHolder;
import com.jalrenix.manhuntgaychat.repository.database.entity.MessageEntity;

public class UrlPreviewMessageReceived extends BaseMessageViewHolder<VhMessageUrlPreviewReceivedBinding, UrlPreviewMessageDataHolder> {
    public static UrlPreviewMessageReceived inflate(LayoutInflater inflater) {
        VhMessageUrlPreviewReceivedBinding binding = DataBindingUtil.inflate(inflater, R.layout.vh_message_url_preview_received, null, false);
        return new UrlPreviewMessageReceived(binding);
    }

    @Override
    public void bind(UrlPreviewMessageDataHolder dataHolder, @Nullable IOnChatInteraction chatInteraction) {
        getBinding().setUrlPreviewData(dataHolder);
        getBinding().setChatInteraction(chatInteraction);
        getBinding().executePendingBindings();
        // LinkMovementMethod is what lets clickable spans in the title receive taps.
        getBinding().titleText.setMovementMethod(LinkMovementMethod.getInstance());
        MessageEntity message = dataHolder.getModel();
        if (message != null && message.getConversation() != null) {
            loadImage(message.getConversation().getPartnerAvatar(), getBinding().avatar);
            // The preview image URL comes from the data holder. The progress view inside the
            // included preview layout is passed to the base loader along with the image view.
            loadImageWithProgress(dataHolder.getImageUrl(), getBinding().includeUrlPreview.previewImage, getBinding().includeUrlPreview.previewProgress);
        } else {
            setItemVisible(false);
        }
    }

    public UrlPreviewMessageReceived(VhMessageUrlPreviewReceivedBinding binding) {
        super(binding);
    }
}
