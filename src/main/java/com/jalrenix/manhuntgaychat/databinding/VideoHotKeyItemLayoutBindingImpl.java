/*
 * Binds a hot-key item card whose only child is a key label. There are no variables or
 * expressions, so a rebind only clears the pending flag and views are never updated from data.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.jalrenix.manhuntgaychat.R;

public class VideoHotKeyItemLayoutBindingImpl extends VideoHotKeyItemLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        // The label is found by id in slot 1; the card, slot 0, is found by its binding tag.
        viewsWithIds.put(R.id.tvKey, 1);
    }
    /**
     * A single bit, 0x1, means full invalidation; -1 keeps the binding pending until the
     * constructor resets it.
     */
    private long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    private final com.google.android.material.card.MaterialCardView cardView;

    public VideoHotKeyItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Two views are gathered: the card and the key label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    private VideoHotKeyItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        // The card is kept privately; only the label is public through the superclass.
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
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

    /**
     * With nothing to bind, the method just clears the dirty flags so hasPendingBindings reports
     * false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
