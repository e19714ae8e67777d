/*
 * Holds a user item's MaterialCardView, the ShapeableImageView ivAvatar, and the text views
 * tvRelock and tvUsername. All are set once from the subclass's constructor.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class RelockGuyItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final ShapeableImageView ivAvatar;
    @NonNull
    public final MaterialTextView tvRelock;
    @NonNull
    public final MaterialTextView tvUsername;

    /**
     * The subclass supplies for cardView the view it finds under the buttonContainer id.
     */
    protected RelockGuyItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView cardView2, ShapeableImageView ivAvatar2, MaterialTextView tvRelock2, MaterialTextView tvUsername2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView2;
        this.ivAvatar = ivAvatar2;
        this.tvRelock = tvRelock2;
        this.tvUsername = tvUsername2;
    }
}
