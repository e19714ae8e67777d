/*
 * Binds the VIP row for clicks only. The first pass attaches a click listener to the root
 * ConstraintLayout, and each click passes the current VIP view model to the interaction handler if
 * one is set. Dirty bits 0x1 (interaction) and 0x2 (view model) schedule rebinds that find nothing
 * to update. Bit 0x4 from invalidateAll attaches the listener.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrenix.manhuntgaychat.R;

public class VhEditProfileItemVipBindingImpl extends VhEditProfileItemVipBinding implements com.jalrenix.manhuntgaychat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The icon is the only view found by id. It takes slot 1 after the root at slot 0, which
        // is why the array size is 2.
        sViewsWithIds.put(R.id.iconViewHolderEditProfileItemVip, 1);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public VhEditProfileItemVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private VhEditProfileItemVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.jalrenix.manhuntgaychat.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces the all-ones initial value, so the pending pass attaches
                // the listener and then clears the bits.
                mDirtyFlags = 0x4L;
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
        // Id 10 sets the interaction handler and id 26 the view model. Any other id returns false.
        if (10 == variableId) {
            setInteraction((com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.IOnInteraction) variable);
        }
        else if (26 == variableId) {
            setViewModel((com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.profile.viewmodels.EPVipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInteraction(@Nullable com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.IOnInteraction Interaction) {
        this.interaction = Interaction;
        synchronized(this) {
            // Clicks read the field directly, so a new handler applies from the next click even
            // though the rebind changes no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.profile.viewmodels.EPVipViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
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
        // Only the full-invalidation bit matters here. For example, flags of 0x2 after
        // setViewModel are cleared with no view updated.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // interaction
        com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.IOnInteraction interaction = this.interaction;
        // interaction != null
        boolean interactionJavaLangObjectNull = false;
        // viewModel
        com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.profile.viewmodels.EPVipViewModel viewModel = this.viewModel;



        // With no handler the click is dropped. With a handler the view model is passed even when
        // it is null.
        interactionJavaLangObjectNull = (interaction) != (null);
        if (interactionJavaLangObjectNull) {




            interaction.onInteract(viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): interaction
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
