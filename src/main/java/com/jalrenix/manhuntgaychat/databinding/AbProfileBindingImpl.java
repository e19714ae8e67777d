/*
 * Creates the binding for a layout with no includes and no variables. mapBindings fills a six-slot
 * array with the root in slot 0 and five views located through viewIdMap in slots 1 to 5, and the
 * constructor hands these to the base fields. With no observed fields (a local field count of 0),
 * the single dirty bit only records that a rebind was requested, and executeBindings just clears
 * it.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.R;

public class AbProfileBindingImpl extends AbProfileBinding  {

    @Nullable
    private static final IncludedLayouts includedLayouts;

    static {
        includedLayouts = null;
    }

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // For example, R.id.btnOptions maps to slot 4, which the constructor casts to
        // AppCompatImageButton and stores as optionsButton.
        viewIdMap.put(R.id.root, 1);
        viewIdMap.put(R.id.btnBack, 2);
        viewIdMap.put(R.id.title, 3);
        viewIdMap.put(R.id.btnOptions, 4);
        viewIdMap.put(R.id.view, 5);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces that with 0x1, the only
     * flag this binding uses.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final RelativeLayout rootView;

    public AbProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    private AbProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatImageButton) bindings[2],
                (AppCompatImageButton) bindings[4],
                (RelativeLayout) bindings[1],
                (AppCompatTextView) bindings[3],
                (View) bindings[5]
                );

        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);

        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // With no observed fields the switch has no cases, so every change notification returns
        // false and triggers no rebind.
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
