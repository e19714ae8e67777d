package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for the own profile action bar: back and save buttons around the title. The back button
 * keeps the id ivBack, which the click listener tests.
 */
public abstract class ToolbarProfileLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView backButton;

    @NonNull
    public final MaterialTextView saveButton;

    @NonNull
    public final MaterialTextView titleView;

    /**
     * Field names differ from the layout ids: backButton comes from ivBack and saveButton from
     * tvSave. The subclass matches them by slot, not by name.
     */
    protected ToolbarProfileLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeableImageView backButton, MaterialTextView saveButton, MaterialTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.saveButton = saveButton;
        this.titleView = titleView;
    }
}
