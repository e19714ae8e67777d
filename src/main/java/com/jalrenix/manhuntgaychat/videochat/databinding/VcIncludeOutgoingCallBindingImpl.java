/*
 * Connects the outgoing-call layout to a VCViewModel through the AndroidX data binding library.
 * The public constructor has mapBindings collect the root and five id'd views into a six-slot
 * array. It passes those views, cast to their types, to the parent class, marks the binding dirty
 * and calls requestRebind. setViewModel only stores the model and executeBindings only clears the
 * dirty flags, so this class never changes the views after construction.
 */
package com.jalrenix.manhuntgaychat.videochat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrenix.manhuntgaychat.videochat.BR;
import com.jalrenix.manhuntgaychat.videochat.R;

public class VcIncludeOutgoingCallBindingImpl extends VcIncludeOutgoingCallBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each view id maps to its slot in the array that mapBindings fills. Slot 0 holds the root
        // RelativeLayout, so the ids start at 1 and end at 5, which is why six slots are
        // requested.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textViewRinging, 1);
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.textViewCallTo, 3);
        sViewsWithIds.put(R.id.textViewFrom, 4);
        sViewsWithIds.put(R.id.textViewWifiHint, 5);
    }

    public VcIncludeOutgoingCallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VcIncludeOutgoingCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which is why onFieldChange has nothing
        // to report. Each cast must match the slot set in sViewsWithIds; for example, bindings[2]
        // is the avatar image view.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Drops the tag the binding layout left on the root view, and setRootTag then stores this
        // binding on root.
        this.outgoingCallLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending, and 0x2L stays set until executeBindings
                // resets it to 0.
                mDirtyFlags = 0x2L;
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

    /**
     * Returns true only for BR.viewModel and false for any other id, so the caller can tell the
     * variable does not belong to this layout. A value that is not a VCViewModel throws
     * ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.jalrenix.manhuntgaychat.videochat.mvvm.viewmodel.VCViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalrenix.manhuntgaychat.videochat.mvvm.viewmodel.VCViewModel ViewModel) {
        // Only stores the reference, without setting a dirty flag or requesting a rebind.
        this.mViewModel = ViewModel;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
