package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for the overlay shown over a locked photo; the caller sets the text with its Manage link.
 */
public abstract class PhotoLockedLayoutBinding extends ViewDataBinding {
    @NonNull
    public final MaterialTextView textView;

    /**
     * Only the text view is exposed; the LinearLayout root stays private to the subclass.
     */
    protected PhotoLockedLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
