/*
 * Data holder for link-preview messages. The constructor parses the message body as JSON into
 * preview data. If the result is null or has no thumbnail, it switches the observable preview flag
 * off. Getters expose the address, title, description, thumbnail and original text, each empty
 * when no preview data exists. The description and the original text pass through a decoder that
 * turns backslash-u codes into characters.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.jalrenix.manhuntgaychat.mvvm.helpers.JSONHelper;
import com.jalrenix.manhuntgaychat.mvvm.model.request.chat.UrlPreviewDataRequest;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.HOLDER_TYPE;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.base.BaseMessageDataHolder;
import com.jalrenix.manhuntgaychat.repository.database.entity.MessageEntity;
import com.jalrenix.manhuntgaychat.utils.StringUtil;

public class UrlPreviewMessageDataHolder extends BaseMessageDataHolder {

    /**
     * Null when the message is empty or its JSON parses to null; every getter checks this before
     * reading it.
     */
    @Nullable
    private UrlPreviewDataRequest mPreviewData;

    public UrlPreviewMessageDataHolder(@NonNull MessageEntity model) {
        super(model, model.isOwner() ? HOLDER_TYPE.URL_PREVIEW_POSTED :
                HOLDER_TYPE.URL_PREVIEW_RECEIVED);
        if (getModel() != null && !TextUtils.isEmpty(getModel().getMessage())) {
            mPreviewData = JSONHelper.fromJsonType(getModel().getMessage(), UrlPreviewDataRequest.class);
        }
        if (mPreviewData == null || TextUtils.isEmpty(mPreviewData.getThumbnailUrl())) {
            // Field initializers run right after the super call, so showPreview already holds true
            // here even though it is declared further down.
            showPreview.set(false);
        }
    }

    private String decodeUnicodeEscapes(String input) {

        try {
            // Split input by spaces
            String[] words = input.split(" ");
            String outputStr = "";

            for (int i = 0; i < words.length; i++) {
                String temp = words[i].replace("%20", " ");
                if (words[i].contains("u0")) {
                    String[] emojis = words[i].replace("\\", "").split("u");
                    temp = "";
                    for (int i1 = 1; i1 < emojis.length; i1++)
                        temp += (char) Integer.parseInt(emojis[i1].substring(0, 4), 16);
                }
                // Every word, including the last, is followed by one space, so the result always
                // ends with a trailing space.
                outputStr += temp + " ";

            }
            return outputStr;

        } catch (Exception e) {
            // Any parse failure, such as a piece shorter than four characters or one with non-hex
            // digits, returns the input unchanged.
            return input;
        }
    }

    public String getUrl() {
        return mPreviewData == null ? StringUtil.EMPTY : StringUtil.nullToEmpty(mPreviewData.getOriginalUrl());
    }

    public String getTitle() {
        // An empty raw message gives an empty title before the parsed data is even consulted.
        return getModel() == null || TextUtils.isEmpty(getModel().getMessage())
                ? StringUtil.EMPTY : (mPreviewData == null ? StringUtil.EMPTY : StringUtil.nullToEmpty(mPreviewData.getTitle()));
    }

    public String getDescription() {
        return mPreviewData == null ? StringUtil.EMPTY : decodeUnicodeEscapes(StringUtil.nullToEmpty(mPreviewData.getDescription()));
    }

    public String getImageUrl() {
        return mPreviewData == null ? StringUtil.EMPTY : StringUtil.nullToEmpty(mPreviewData.getThumbnailUrl());
    }

    public String getFaviconUrl() {
        // Returns the preview's original text, passed through the same escape decoder as the
        // description.
        return mPreviewData == null ? StringUtil.EMPTY : decodeUnicodeEscapes(StringUtil.nullToEmpty(mPreviewData.getOriginalText()));
    }

    private ObservableField<Boolean> showPreview = new ObservableField<>(true);

    public ObservableField<Boolean> getShowPreview() {
        // The layout observes this field, so the constructor's change to false is reflected in the
        // view.
        return showPreview;
    }
}
