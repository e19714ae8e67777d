/*
 * Binds one notification row: a NotificationItem set through setNotification supplies the sender
 * name and subject texts and decides whether the web view or the image is shown. Setting the item
 * marks a dirty bit, notifies property id 9 and schedules a rebind; executeBindings later takes
 * and clears the pending bits under the lock and applies all values together. Exactly one of the
 * web view and the image is visible after each pass, and nothing observable is watched, so later
 * changes inside the item appear only after setNotification or invalidateAll is called again.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.model.response.notifications.NotificationItem;

/**
 * Binds the notification's sender and subject, and shows either the web view (iframe content) or
 * the image; the view holder sizes the media container and loads the content.
 */
public class VhNotificationItemBindingImpl extends VhNotificationItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Seven slots: 0 to 4 hold the root and the views the pass writes to, and these two ids
        // take slots 5 and 6; those two are only exposed, never written here.
        sViewsWithIds.put(R.id.mediaContainer, 5);
        sViewsWithIds.put(R.id.timeText, 6);
    }
    // dirty flags: 0x1 notification, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public VhNotificationItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private VhNotificationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (SimpleDraweeView) bindings[4]
            , (WebView) bindings[3]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[6]
            , (LinearLayout) bindings[5]
            );
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.bodyText.setTag(null);
        this.contentWebView.setTag(null);
        this.avatarView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit; the pass tests mask 0x3, so it recomputes everything
            // just as a new item would.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 9 is the notification variable's id; any other id returns false so the caller knows this
        // binding does not hold it.
        if (9 == variableId) {
            setNotification((NotificationItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNotification(@Nullable NotificationItem notification) {
        // The field is written outside the lock; only the flags are guarded, and the pass reads
        // the field after it has taken them.
        this.notification = notification;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NotificationItem notification = this.notification;
        String notificationUsernameDisplay = null;
        String notificationSubject = null;
        boolean notificationHasIframe = false;
        int contentWebViewVisibility = 0;
        int avatarViewVisibility = 0;
        // With a null item the defaults stand: both texts are set to null and hasIframe stays
        // false, so the web view is GONE and the image VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            if (notification != null) {
                notificationUsernameDisplay = notification.getUsernameDisplay();
                notificationSubject = notification.getSubject();
                // hasIframe reads the message, which the view holder checks for null before binding.
                notificationHasIframe = notification.getMessage() != null && notification.hasIframe();
            }
            contentWebViewVisibility = notificationHasIframe ? View.VISIBLE : View.GONE;
            avatarViewVisibility = notificationHasIframe ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one, so rebinding the same item does not reset the text.
            TextViewBindingAdapter.setText(this.titleText, notificationUsernameDisplay);
            TextViewBindingAdapter.setText(this.bodyText, notificationSubject);
            this.contentWebView.setVisibility(contentWebViewVisibility);
            this.avatarView.setVisibility(avatarViewVisibility);
        }
    }
}
