/*
 * Binds the videos-cannot-be-public notice. It gathers four views and hands them to the
 * superclass, and it defines no variables or binding expressions. A rebind therefore only clears
 * the dirty flag, and all content must be set by the caller on the public view fields.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.jalrenix.manhuntgaychat.R;

public class VideosCannotBePublicLayoutBindingImpl extends VideosCannotBePublicLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 3 are resolved by id; the root, slot 0, is found by its binding tag.
        viewsWithIds.put(R.id.ivClockCounter, 1);
        viewsWithIds.put(R.id.tvText, 2);
        viewsWithIds.put(R.id.tvCount, 3);
    }
    private long mDirtyFlags = -1L;

    public VideosCannotBePublicLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private VideosCannotBePublicLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (tvCount) becomes countText and slot 2 (tvText) becomes bodyText; swapping these
        // would cross the two texts.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        // Clearing the root's tag marks it as claimed by this binding.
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

    /**
     * No views depend on variables, so only the pending flag is reset.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
