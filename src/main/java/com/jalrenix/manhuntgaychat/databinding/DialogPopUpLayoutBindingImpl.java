/*
 * Wires the pop-up dialog's inflated tree into its abstract binding: a close image, an icon
 * drawee, title and message texts, and a buttons container. The id table assigns those views slots
 * 1 to 5 and the RelativeLayout root slot 0, so mapBindings fills 6 slots. Nothing in the layout
 * is bound to data; the single dirty flag only tracks whether a rebind is still due.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrenix.manhuntgaychat.R;

public class DialogPopUpLayoutBindingImpl extends DialogPopUpLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closePopUpDialogImageView, 1);
        sViewsWithIds.put(R.id.iconPopUpDialogSimpleDraweeView, 2);
        sViewsWithIds.put(R.id.titlePopUpDialogTextView, 3);
        sViewsWithIds.put(R.id.messagePopUpDialogTextView, 4);
        sViewsWithIds.put(R.id.buttonsPopUpDialogLayout, 5);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // dirty flags: 0x1 full rebind
    private long mDirtyFlags = -1L;

    public DialogPopUpLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogPopUpLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 5, the buttons
        // layout, goes first, then slots 1 to 4. Reordering the casts would throw
        // ClassCastException, or for the two AppCompatTextViews silently swap title and message.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (AppCompatImageView) bindings[1]
            , (SimpleDraweeView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reads and resets the flags under lock; the layout has no expressions, so no view is
            // written.
            mDirtyFlags = 0;
        }
    }
}
