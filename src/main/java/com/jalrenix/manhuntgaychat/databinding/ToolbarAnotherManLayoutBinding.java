/*
 * Holds the views of a toolbar for another user's profile: avatar, background, badge and
 * online-indicator images, a name text view and the RelativeLayout root. All six are assigned once
 * in the constructor.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ToolbarAnotherManLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView ivAvatar;
    @NonNull
    public final ShapeableImageView ivBackground;
    @NonNull
    public final ShapeableImageView ivBadge;
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final MaterialTextView tvName;
    /**
     * Online indicator beside the avatar; AnotherManActionBar shows it while the unlock result is true.
     */
    @NonNull
    public final ShapeableImageView ivOnlineIndicator;

    /**
     * ivOnlineIndicator2 comes last, after root2 and tvName2. Any subclass must pass its views in
     * this order.
     */
    protected ToolbarAnotherManLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeableImageView ivAvatar2, ShapeableImageView ivBackground2, ShapeableImageView ivBadge2, RelativeLayout root2, MaterialTextView tvName2, ShapeableImageView ivOnlineIndicator2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar2;
        this.ivBackground = ivBackground2;
        this.ivBadge = ivBadge2;
        this.root = root2;
        this.tvName = tvName2;
        this.ivOnlineIndicator = ivOnlineIndicator2;
    }
}
