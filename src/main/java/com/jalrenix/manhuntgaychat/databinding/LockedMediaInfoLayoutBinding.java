package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for the notice about locked media; the caller sets the text with its Manage link.
 */
public abstract class LockedMediaInfoLayoutBinding extends ViewDataBinding {
    @NonNull
    public final MaterialTextView mediaText;

    /**
     * mediaText is never null. The binding sets no text on it, so the caller must set it.
     */
    protected LockedMediaInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialTextView mediaText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mediaText = mediaText;
    }
}
