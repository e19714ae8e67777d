/*
 * Binds the delete-content dialog layout, which has no variables: the constructor gathers six
 * views through mapBindings, passes them to the superclass fields and schedules a first bind. The
 * dirty flags only record whether that first executeBindings pass has run.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.jalrenix.manhuntgaychat.R;

public class DeleteContentDialogBindingImpl extends DeleteContentDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Values are slots in the array mapBindings returns; slot 0 is the root, so the highest
        // value, 5, is why the constructor asks for 6 slots.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ivClose, 1);
        viewIdMap.put(R.id.ivTrash, 2);
        viewIdMap.put(R.id.tvTitle, 3);
        viewIdMap.put(R.id.tvDescription, 4);
        viewIdMap.put(R.id.btnDelete, 5);
    }

    /**
     * -1 sets every bit, but the constructor's invalidateAll replaces it with 1; 0 means nothing
     * is pending.
     */
    private long mDirtyFlags = -1L;

    public DeleteContentDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    private DeleteContentDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must follow the superclass parameter order, e.g. slot 5 (R.id.btnDelete) becomes
        // the first view argument.
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[5]
                , (LinearLayout) bindings[0]
                , (ShapeableImageView) bindings[1]
                , (ShapeableImageView) bindings[2]
                , (MaterialTextView) bindings[4]
                , (MaterialTextView) bindings[3]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so both arguments are ignored and true comes back for any id.
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the only work, and it makes hasPendingBindings return false
        // afterwards.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

}
