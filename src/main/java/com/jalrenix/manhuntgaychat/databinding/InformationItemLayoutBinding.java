/*
 * Holds the four views of an information row as final fields. The implementation fills them from
 * the inflated tree, so callers can set text and listeners without lookups.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for one row of the edit-information list: title, value and an edit icon.
 */
public abstract class InformationItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivEdit;

    /**
     * This is the row's root, the same view getRoot() returns.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView titleText;

    /**
     * Parameters arrive in field-name order, not view-tree order; the implementation maps slots 3,
     * 0, 2 and 1 onto them.
     */
    protected InformationItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivEdit, LinearLayout rootLayout, MaterialTextView subtitleText, MaterialTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivEdit = ivEdit;
        this.rootLayout = rootLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
