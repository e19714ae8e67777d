/*
 * Builds the chat action bar binding from an inflated view tree. mapBindings fills a five-slot
 * array, with slot 0 the root RelativeLayout and slots 1 to 4 the views listed in sViewsWithIds,
 * and the private constructor passes those slots to AbChatBinding. With no variables or observed
 * fields, every rebind only clears mDirtyFlags.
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

import com.jalrenix.manhuntgaychat.R;

public class AbChatBindingImpl extends AbChatBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is the slot the view lands in, and the casts in the private constructor read
        // the same indexes, so both places must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnBack, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.btnVideo, 3);
        sViewsWithIds.put(R.id.btnOptions, 4);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // dirty flags: 0x1 full rebind
    private long mDirtyFlags = -1L;

    public AbChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AbChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow AbChatBinding's parameter order, so btnOptions reads slot 4 and
        // btnVideo reads slot 3.
        super(bindingComponent, root, 0
            , (AppCompatImageButton) bindings[1]
            , (AppCompatImageButton) bindings[4]
            , (AppCompatImageButton) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 marks a full rebind and keeps hasPendingBindings true until executeBindings
            // clears it.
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
        // Reading and zeroing under the lock keeps a flag set by another thread between the two
        // steps from being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
