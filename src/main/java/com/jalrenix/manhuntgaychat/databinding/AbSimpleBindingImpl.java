/*
 * Creates the binding for a layout without includes or variables. mapBindings walks the root view
 * into a six-slot array, placing the root in slot 0 and the five views named in viewIdMap in slots
 * 1 to 5. The constructor casts those slots into the base fields, tags the root with this binding
 * and requests an initial rebind. Because nothing is observed, that rebind only resets dirtyFlags.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.R;

public class AbSimpleBindingImpl extends AbSimpleBinding  {

    @Nullable
    private static final IncludedLayouts includedLayouts;

    static {
        includedLayouts = null;
    }

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The slot numbers here are the indices the constructor reads back; for example,
        // R.id.rightTextButtonActionBarSimple goes to slot 5 and is stored as rightTextButton.
        viewIdMap.put(R.id.root, 1);
        viewIdMap.put(R.id.btnLeftMenu, 2);
        viewIdMap.put(R.id.title, 3);
        viewIdMap.put(R.id.rightPlug, 4);
        viewIdMap.put(R.id.rightTextButtonActionBarSimple, 5);
    }

    private long dirtyFlags = -1L;

    @NonNull
    private final RelativeLayout rootView;

    public AbSimpleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 counts the root slot plus the five id-mapped slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    private AbSimpleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatImageButton) bindings[2],
                (FrameLayout) bindings[4],
                (AppCompatTextView) bindings[5],
                (RelativeLayout) bindings[1],
                (AppCompatTextView) bindings[3]
                );

        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);

        // Storing this binding as the root's tag lets the binding be looked up from the view
        // later.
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
            // Any nonzero value, including the initial all-ones state, means a rebind is still
            // owed.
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
