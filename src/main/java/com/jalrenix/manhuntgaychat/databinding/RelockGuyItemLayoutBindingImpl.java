/*
 * Concrete binding for the user item layout. It finds four child views by id, keeps the
 * ConstraintLayout root privately, and passes the children to the base class. With no variables,
 * each binding pass only clears the dirty flag.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.jalrenix.manhuntgaychat.R;

public class RelockGuyItemLayoutBindingImpl extends RelockGuyItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivAvatar, 1);
        sViewsWithIds.put(R.id.tvUsername, 2);
        // Slot 3 holds the view with this id, which the constructor passes on as cardView.
        sViewsWithIds.put(R.id.buttonContainer, 3);
        sViewsWithIds.put(R.id.tvRelock, 4);
    }

    /**
     * Held here because the base class has no root field.
     */
    @NonNull
    private final ConstraintLayout root;
    private long mDirtyFlags;

    public RelockGuyItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root2) {
        // 5 is the slot count: the root plus four ids.
        this(bindingComponent, root2, mapBindings(bindingComponent, root2, 5, sIncludes, sViewsWithIds));
    }

    private RelockGuyItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root2, Object[] bindings) {
        super(bindingComponent, root2, 0, (MaterialCardView) bindings[3], (ShapeableImageView) bindings[1], (MaterialTextView) bindings[4], (MaterialTextView) bindings[2]);
        // -1 stays until invalidateAll narrows the value to 1 just below.
        this.mDirtyFlags = -1;
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted and ignored, since the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag; no view is written.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
