/*
 * Creates the binding for a layout with a progress bar and no includes or variables. mapBindings
 * fills a six-slot array, with the root in slot 0 and the five views from viewIdMap in slots 1 to
 * 5, and the constructor casts them into the base fields. The dirtyFlags bitmask, read and written
 * only under the instance lock, tracks whether a rebind is owed. Since nothing is observed,
 * executeBindings simply clears it.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.R;

public class AbSimpleLoadingBindingImpl extends AbSimpleLoadingBinding  {

    @Nullable
    private static final IncludedLayouts includedLayouts;

    static {
        includedLayouts = null;
    }

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.root, 1);
        viewIdMap.put(R.id.btnLeftMenu, 2);
        viewIdMap.put(R.id.title, 3);
        viewIdMap.put(R.id.rightPlug, 4);
        // R.id.progress maps to slot 5, which the constructor casts to ProgressBar for the
        // progressBar field.
        viewIdMap.put(R.id.progress, 5);
    }

    private long dirtyFlags = -1L;

    @NonNull
    private final RelativeLayout rootView;

    public AbSimpleLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    private AbSimpleLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatImageButton) bindings[2],
                (ProgressBar) bindings[5],
                (FrameLayout) bindings[4],
                (RelativeLayout) bindings[1],
                (AppCompatTextView) bindings[3]
                );

        this.rootView = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings relied on to find the root, so the root keeps no mapping
        // tag.
        this.rootView.setTag(null);

        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Schedules executeBindings through the base class rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that executeBindings takes to reset the flags, so this
            // check sees the latest value of the long.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
