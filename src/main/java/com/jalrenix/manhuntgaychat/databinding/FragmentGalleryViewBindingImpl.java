/*
 * Binds a layout whose root is a RelativeLayout holding a ViewPager, and it has no variables or
 * observed fields. The public constructor locates both views, and the private one stores them and
 * schedules a first rebind. executeBindings only clears the dirty flag, because nothing is bound
 * to any view. hasPendingBindings reports true from construction until that first executeBindings
 * runs.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.jalrenix.manhuntgaychat.R;

public class FragmentGalleryViewBindingImpl extends FragmentGalleryViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Two views are mapped. Index 0 is the root, and the pager sits at index 1, which is found
        // through this id table.
        sViewsWithIds.put(R.id.pager, 1);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public FragmentGalleryViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentGalleryViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because there are no observables to watch, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (ViewPager) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find the root, before
        // setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag; bit 0x1 requests a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
