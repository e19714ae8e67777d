/*
 * Declares the views and bindable variables for a posted image message. The bubble, content
 * layout, photo, caption and wrap layout are exposed as fields. The data holder and chat
 * interaction change only through the abstract setters, which the concrete binding implements by
 * marking dirty bits and requesting a rebind.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.IOnChatInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders.ImageMessageDataHolder;

public abstract class VhMessageImagePostedBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView bubbleImage;
    /**
     * Like wrapLayout, this is held only as a reference; the concrete binding sets no content, tag
     * or listener on it.
     */
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final SimpleDraweeView photo;
    @NonNull
    public final AppCompatTextView captionText;
    @NonNull
    public final RelativeLayout wrapLayout;

    @Bindable
    protected ImageMessageDataHolder dataHolder;

    /**
     * Serves the bubble tap, the photo tap and the photo long press, and is read anew at each
     * event.
     */
    @Bindable
    protected IOnChatInteraction chatInteraction;

    protected VhMessageImagePostedBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          AppCompatImageView bubbleImage, RelativeLayout contentLayout,
                                          SimpleDraweeView photo, AppCompatTextView captionText, RelativeLayout wrapLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bubbleImage = bubbleImage;
        this.contentLayout = contentLayout;
        this.photo = photo;
        this.captionText = captionText;
        this.wrapLayout = wrapLayout;
    }

    public abstract void setDataHolder(@Nullable ImageMessageDataHolder dataHolder);

    public abstract void setChatInteraction(@Nullable IOnChatInteraction chatInteraction);

}
