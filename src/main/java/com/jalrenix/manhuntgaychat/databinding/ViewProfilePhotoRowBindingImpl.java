/*
 * Binds a LinearLayout row of three ImageWithLoadBarByWidth cells, with no variables and no
 * observed fields. The id table places left, center and right at slots 1 to 3. The constructor
 * hands them to the parent in its center, left, right order and then requests a full rebind.
 * executeBindings answers that rebind only by clearing its flags.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.view.component.profileImages.ImageWithLoadBarByWidth;

public class ViewProfilePhotoRowBindingImpl extends ViewProfilePhotoRowBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.leftImage, 1);
        sViewsWithIds.put(R.id.centerImage, 2);
        sViewsWithIds.put(R.id.rightImage, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // dirty flags: 0x1 full rebind
    private long mDirtyFlags = -1L;

    public ViewProfilePhotoRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewProfilePhotoRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced through: centerImage gets slot 2, leftImage slot 1 and rightImage slot 3, which
        // matches the id table. Each field therefore holds the view with the same id, even though
        // the parent's parameters are not in screen order.
        super(bindingComponent, root, 0
            , (ImageWithLoadBarByWidth) bindings[2]
            , (ImageWithLoadBarByWidth) bindings[1]
            , (ImageWithLoadBarByWidth) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed inside the lock, so a rebind request from another thread
        // is not lost between the read and the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
