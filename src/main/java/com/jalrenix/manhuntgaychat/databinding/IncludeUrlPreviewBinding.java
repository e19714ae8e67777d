package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders.UrlPreviewMessageDataHolder;

/**
 * Binding for the link preview inside a chat message: the image the view holder loads with its
 * progress bar, and the title and description of {@code dataHolder}, shown while its showPreview is
 * true.
 */
public abstract class IncludeUrlPreviewBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView previewDescription;

    @NonNull
    public final AppCompatImageView previewImage;

    @NonNull
    public final ProgressBar previewProgress;

    @NonNull
    public final AppCompatTextView previewTitle;

    /**
     * May be null. Then the title and description are cleared and the whole preview is hidden.
     */
    @Bindable
    protected UrlPreviewMessageDataHolder mDataHolder;

    /**
     * Two parameters are AppCompatTextView. Keep the order description, image, progress, title, or
     * the text fields are swapped without any compile error.
     */
    protected IncludeUrlPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView previewDescription, AppCompatImageView previewImage, ProgressBar previewProgress, AppCompatTextView previewTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.previewDescription = previewDescription;
        this.previewImage = previewImage;
        this.previewProgress = previewProgress;
        this.previewTitle = previewTitle;
    }

    public abstract void setDataHolder(@Nullable UrlPreviewMessageDataHolder dataHolder);
}
