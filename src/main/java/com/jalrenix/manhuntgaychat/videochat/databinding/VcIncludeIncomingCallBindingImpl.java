/*
 * Binds the incoming-call section to VCViewModel. It shows the os value of the view model's
 * incoming CallModel in textViewFrom and routes the accept and decline controls to onAcceptClick
 * and onDeclineClick. Click listeners are created once in the constructor and attached on a full
 * pass. The text is refreshed whenever the view model is set or everything is invalidated. Nothing
 * here registers for changes inside the view model, so a different incoming call on the same view
 * model appears only after one of those two events.
 */
package com.jalrenix.manhuntgaychat.videochat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrenix.manhuntgaychat.videochat.BR;
import com.jalrenix.manhuntgaychat.videochat.mvvm.viewmodel.VCViewModel;

public class VcIncludeIncomingCallBindingImpl extends VcIncludeIncomingCallBinding implements com.jalrenix.manhuntgaychat.videochat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no expressions fill slots 4 to 11. Slots 0 to 3 are the root and the
        // views that carry bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalrenix.manhuntgaychat.videochat.R.id.incoming_ringing_container, 4);
        sViewsWithIds.put(com.jalrenix.manhuntgaychat.videochat.R.id.topContainer, 5);
        sViewsWithIds.put(com.jalrenix.manhuntgaychat.videochat.R.id.avatar, 6);
        sViewsWithIds.put(com.jalrenix.manhuntgaychat.videochat.R.id.textViewFrom_ringing, 7);
        sViewsWithIds.put(com.jalrenix.manhuntgaychat.videochat.R.id.bottomPanel, 8);
        sViewsWithIds.put(com.jalrenix.manhuntgaychat.videochat.R.id.bottomVerticalDivider, 9);
        sViewsWithIds.put(com.jalrenix.manhuntgaychat.videochat.R.id.textViewDecline, 10);
        sViewsWithIds.put(com.jalrenix.manhuntgaychat.videochat.R.id.textViewAccept, 11);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public VcIncludeIncomingCallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private VcIncludeIncomingCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local observable fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            );
        this.acceptButton.setTag(null);
        this.declineButton.setTag(null);
        // Slot 0, the root, is kept in its own field here rather than passed to the parent
        // constructor.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewFrom.setTag(null);
        setRootTag(root);
        // Source ids are 1 decline and 2 accept, and they must match the cases in
        // _internalCallbackOnClicked.
        mCallback1 = new com.jalrenix.manhuntgaychat.videochat.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.jalrenix.manhuntgaychat.videochat.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The catch-all bit 0x2 lies inside both the 0x2 and 0x3 masks, so the next pass
                // both attaches the listeners and refreshes the text.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((VCViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VCViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 falls inside 0x3 but not 0x2, so a new view model refreshes the text without
            // re-attaching the listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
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
        java.lang.String viewModelIncomingCallOs = null;
        com.jalrenix.manhuntgaychat.videochat.mvvm.model.CallModel viewModelIncomingCall = null;
        com.jalrenix.manhuntgaychat.videochat.mvvm.viewmodel.VCViewModel viewModel = mViewModel;

        // Reads viewModel.getIncomingCall().getOs() with a null check at each step; a null view
        // model or a null call leaves the text null. For example, after setViewModel(null) the
        // pass sets textViewFrom to null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read ViewModel.incomingCall
                    viewModelIncomingCall = viewModel.getIncomingCall();
                }


                if (viewModelIncomingCall != null) {
                    // read ViewModel.incomingCall.os
                    viewModelIncomingCallOs = viewModelIncomingCall.getOs();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.acceptButton.setOnClickListener(mCallback2);
            this.declineButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewFrom, viewModelIncomingCallOs);
        }
    }

    @Override
    public final void _internalCallbackOnClicked(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.jalrenix.manhuntgaychat.videochat.mvvm.viewmodel.VCViewModel viewModel = mViewModel;
        // The view model is read once into a local; when it is null, both controls do nothing.
        boolean viewModelNotNull = false;



        // Each click reaches the view model with no arguments; a source id other than 1 or 2 does
        // nothing.
        switch(sourceId) {
            case 1: {
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.onDeclineClick();
                }
                break;
            }
            case 2: {
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.onAcceptClick();
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
