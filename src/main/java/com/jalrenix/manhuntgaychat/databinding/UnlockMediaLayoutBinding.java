/*
 * Declares the six views of the unlock-media dialog as public final fields and offers static
 * inflate methods that build the binding from R.layout.unlock_media_layout. The single-argument
 * inflate supplies the default binding component and forwards to the deprecated two-argument form,
 * which calls ViewDataBinding.inflateInternal with no parent.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.jalrenix.manhuntgaychat.R;

/**
 * Binding for the dialog that picks who the private media is unlocked for; the upload-complete dialog
 * reuses it with only the close image wired.
 */
public abstract class UnlockMediaLayoutBinding extends ViewDataBinding {
    @NonNull
    public final MaterialTextView addGuyToList;

    @NonNull
    public final AppCompatButton btnSaveChanges;

    @NonNull
    public final ShapeableImageView ivClose;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final MaterialTextView relockForAll;

    @NonNull
    public final MaterialTextView tvFor;

    /**
     * Arguments run in the same order as the fields. Three of them are MaterialTextView, so a swap
     * among addGuyToList, relockForAll and tvFor still compiles.
     */
    protected UnlockMediaLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialTextView addGuyToList, AppCompatButton btnSaveChanges, ShapeableImageView ivClose, RecyclerView recycler, MaterialTextView relockForAll, MaterialTextView tvFor) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addGuyToList = addGuyToList;
        this.btnSaveChanges = btnSaveChanges;
        this.ivClose = ivClose;
        this.recycler = recycler;
        this.relockForAll = relockForAll;
        this.tvFor = tvFor;
    }

    /**
     * Inflates detached from any parent; the caller attaches getRoot() itself.
     */
    @NonNull
    public static UnlockMediaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // getDefaultComponent returns whatever component DataBindingUtil was configured with,
        // possibly null, which the binding accepts.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UnlockMediaLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToParent false, the root's layout attributes produce no
        // LayoutParams, so the caller supplies them when adding getRoot() to a container.
        return ViewDataBinding.<UnlockMediaLayoutBinding>inflateInternal(inflater, R.layout.unlock_media_layout, null, false, component);
    }
}
