/*
 * Renders one notification row. The adapter's fixed width and the item's aspect ratio size the
 * media area. That area then shows either a web page or an image from the item's src. Taps on the
 * row are forwarded to the listener passed into bind.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.notifications;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.VhNotificationItemBinding;
import com.jalrenix.manhuntgaychat.mvvm.helpers.ImageHelper;
import com.jalrenix.manhuntgaychat.mvvm.model.response.notifications.NotificationItem;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.AbstractViewHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.IOnInteraction;

public class NotificationItemViewHolder extends AbstractViewHolder<VhNotificationItemBinding, NotificationItemDataHolder, IOnInteraction<NotificationItemDataHolder>> {

    /**
     * Pixel width of the media area, fixed when the holder is created.
     */
    private int width;

    public NotificationItemViewHolder(VhNotificationItemBinding binding, int width) {
        super(binding);
        this.width = width;
    }

    public static NotificationItemViewHolder create(LayoutInflater inflater, int width) {
        VhNotificationItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.vh_notification_item, null, false);
        return new NotificationItemViewHolder(binding, width);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void bind(NotificationItemDataHolder dataHolder, @Nullable IOnInteraction<NotificationItemDataHolder> onInteraction) {
        NotificationItem item = dataHolder.getModel();
        // Items without a message bind nothing, not even the click listener.
        if (item == null || item.getMessage() == null) {
            return;
        }


        getBinding().getRoot().setOnClickListener(view -> onRootClick(onInteraction, dataHolder, view));
        getBinding().setNotification(item);


        // Height comes from the item's scaleByAspectRatio for this width and is truncated, not
        // rounded, to whole pixels, so 337.8 becomes 337.
        int height = (int) item.scaleByAspectRatio(width);
        LinearLayout.LayoutParams ss = new LinearLayout.LayoutParams(width, height);
        getBinding().mediaContainer.setLayoutParams(ss);

        // Iframe content loads into the WebView with JavaScript on and the page fitted to the view
        // width. Any other content is treated as an image URL for the avatar view.
        if (item.hasIframe()) {
            getBinding().contentWebView.getSettings().setJavaScriptEnabled(true);
            getBinding().contentWebView.getSettings().setLoadWithOverviewMode(true);
            getBinding().contentWebView.getSettings().setUseWideViewPort(true);
            getBinding().contentWebView.loadUrl(item.getSrc());
        } else {
            ImageHelper.setImageUrl(getBinding().avatarView, item.getSrc() );
        }


    }

    /**
     * A null listener makes the tap do nothing.
     */
    private static void onRootClick(IOnInteraction i, NotificationItemDataHolder dataHolder, View v) {
        if (i != null) {
            i.onInteract(dataHolder);
        }
    }

}
