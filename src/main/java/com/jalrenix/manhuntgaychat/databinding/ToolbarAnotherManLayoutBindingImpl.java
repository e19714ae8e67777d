/*
 * Concrete binding for a toolbar layout. mapBindings fills a six-slot array with the root
 * RelativeLayout and five views that have ids, and the constructor casts each slot to its type
 * before handing them to the base class. No variables or observable fields exist, so
 * executeBindings only resets mDirtyFlags.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.jalrenix.manhuntgaychat.R;

public class ToolbarAnotherManLayoutBindingImpl extends ToolbarAnotherManLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBackground, 1);
        sViewsWithIds.put(R.id.ivBackBtn, 2);
        sViewsWithIds.put(R.id.ivOnlineIndicator, 3);
        sViewsWithIds.put(R.id.tvName, 4);
        // These ids fix the slot numbers the constructor reads. Adding a view means adding an
        // entry here, raising the count passed to mapBindings and casting the new slot.
        sViewsWithIds.put(R.id.ivBadge, 5);
    }
    // dirty flags: 0x1 full rebind
    private long mDirtyFlags = -1L;

    public ToolbarAnotherManLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ToolbarAnotherManLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four of the six views are ShapeableImageView, so only the argument order keeps each slot
        // in its intended base-class field; a swap among them still compiles.
        super(bindingComponent, root, 0
            , (ShapeableImageView) bindings[2]
            , (ShapeableImageView) bindings[1]
            , (ShapeableImageView) bindings[5]
            , (RelativeLayout) bindings[0]
            , (MaterialTextView) bindings[4]
            , (ShapeableImageView) bindings[3]
            );
        // this.root names a field of the base class, not the root parameter; the two are distinct
        // even though they share the name.
        this.root.setTag(null);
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
