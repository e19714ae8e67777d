/*
 * Declares the views of a notification list item (avatar, web view, title, body and time texts)
 * and the one variable it binds, the notification item. An implementing class supplies the setter.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.mvvm.model.response.notifications.NotificationItem;

public abstract class VhNotificationItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView avatarView;
    @NonNull
    public final WebView contentWebView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView bodyText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView timeText;
    /**
     * Holds the web view and the image; the view holder sizes it to the item's aspect ratio.
     */
    @NonNull
    public final LinearLayout mediaContainer;
    /**
     * The item shown in this row; set through setNotification.
     */
    @Bindable
    protected NotificationItem notification;

    protected VhNotificationItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout
        , com.facebook.drawee.view.SimpleDraweeView avatarView
        , WebView contentWebView
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView bodyText
        , androidx.appcompat.widget.AppCompatTextView timeText
        , LinearLayout mediaContainer
    ) {
        // Only stores the views, which arrive already resolved from the layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.avatarView = avatarView;
        this.contentWebView = contentWebView;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.timeText = timeText;
        this.mediaContainer = mediaContainer;
    }

    /**
     * Implementations store the item, null allowed, and update the views from it.
     */
    public abstract void setNotification(@Nullable NotificationItem notification);

}
