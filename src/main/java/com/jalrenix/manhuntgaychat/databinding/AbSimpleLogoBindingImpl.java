/*
 * Creates the binding for a layout with no includes and no variables. mapBindings walks the root
 * into a five-slot array, with slot 0 for the root and slots 1 to 4 for the views named in
 * viewIdMap, and the constructor casts each into its base field. Only one dirty bit exists:
 * invalidateAll sets it and executeBindings clears it, since there is no observed data to push
 * into the views.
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

public class AbSimpleLogoBindingImpl extends AbSimpleLogoBinding  {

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
        viewIdMap.put(R.id.rightPlug, 3);
        viewIdMap.put(R.id.rightTextButtonActionBarSimple, 4);
    }

    private long dirtyFlags = -1L;

    @NonNull
    private final RelativeLayout rootView;

    public AbSimpleLogoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the root slot plus the four id-mapped slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    private AbSimpleLogoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange below has no
        // cases.
        super(bindingComponent, root, 0,
                (AppCompatImageButton) bindings[2],
                (FrameLayout) bindings[3],
                (AppCompatTextView) bindings[4],
                (RelativeLayout) bindings[1]
                );

        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);

        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the lone flag under the lock before requesting a rebind, so
                // hasPendingBindings reports true until executeBindings runs.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to zero is the whole rebind; no view properties are set here.
            this.dirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
