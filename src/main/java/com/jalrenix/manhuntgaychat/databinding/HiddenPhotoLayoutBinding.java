package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding for a photo the viewer may not see; the card stays clickable so access can be requested.
 */
public abstract class HiddenPhotoLayoutBinding extends ViewDataBinding {
    /**
     * The binding sets no click listener on the card. The holder must attach one.
     */
    @NonNull
    public final MaterialCardView cardView;

    protected HiddenPhotoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
    }
}
