package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for one titled grid of profile photos; the rows are added to {@code profilePhotoGrid} by code.
 */
public abstract class ViewProfilePhotoGridBinding extends ViewDataBinding {
    /**
     * Rows added here stack in the layout's orientation, in the order they are added.
     */
    @NonNull
    public final LinearLayout profilePhotoGrid;

    @NonNull
    public final AppCompatTextView profilePhotoGridTitle;

    /**
     * The grid comes before the title in this parameter list.
     */
    protected ViewProfilePhotoGridBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout profilePhotoGrid, AppCompatTextView profilePhotoGridTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.profilePhotoGrid = profilePhotoGrid;
        this.profilePhotoGridTitle = profilePhotoGridTitle;
    }
}
