/*
 * Binds the activity layout to a VCViewModel. It gives the same view model to the four included
 * bindings and shows or hides their host frames from the view model's observable HUD state.
 * setViewModel, invalidateAll and onFieldChange record changes as bits in mDirtyFlags and then
 * request a rebind. executeBindings later takes and clears those bits under the object lock and
 * applies only the work they select. The included bindings are invalidated, checked for pending
 * work and executed together with this one, so a single rebind pass refreshes the whole tree.
 */
package com.jalrenix.manhuntgaychat.videochat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;

import com.jalrenix.manhuntgaychat.videochat.BR;
import com.jalrenix.manhuntgaychat.videochat.mvvm.viewmodel.HUD_STATE;
import com.jalrenix.manhuntgaychat.videochat.mvvm.viewmodel.VCViewModel;

public class VcActivityBindingImpl extends VcActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine bound slots: slot 0 is the root, slots 1 to 4 are the four frames, and slots 5 to 8
        // are the included layouts placed inside frames 1 to 4 respectively.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"vc_include_incoming_call"},
            new int[] {5},
            new int[] {com.jalrenix.manhuntgaychat.videochat.R.layout.vc_include_incoming_call});
        sIncludes.setIncludes(2, 
            new String[] {"vc_include_outgoing_call"},
            new int[] {6},
            new int[] {com.jalrenix.manhuntgaychat.videochat.R.layout.vc_include_outgoing_call});
        sIncludes.setIncludes(3, 
            new String[] {"vc_include_video_container"},
            new int[] {7},
            new int[] {com.jalrenix.manhuntgaychat.videochat.R.layout.vc_include_video_container});
        sIncludes.setIncludes(4, 
            new String[] {"vc_include_control_panel"},
            new int[] {8},
            new int[] {com.jalrenix.manhuntgaychat.videochat.R.layout.vc_include_control_panel});
        sViewsWithIds = null;
    }

    public VcActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private VcActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observable field ids handled in onFieldChange (0 to 4).
        // Slot order decides which frame each field gets: slot 4 becomes frameChat, which hosts
        // the control panel, and slot 3 becomes frameOverlay, which hosts the video container.
        super(bindingComponent, root, 5
            , (com.jalrenix.manhuntgaychat.videochat.databinding.VcIncludeControlPanelBinding) bindings[8]
            , (android.widget.FrameLayout) bindings[4]
            , (com.jalrenix.manhuntgaychat.videochat.databinding.VcIncludeIncomingCallBinding) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.jalrenix.manhuntgaychat.videochat.databinding.VcIncludeOutgoingCallBinding) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (com.jalrenix.manhuntgaychat.videochat.databinding.VcIncludeVideoContainerBinding) bindings[7]
            , (android.widget.FrameLayout) bindings[3]
            );
        // Registers each include as a child so it rebinds with this binding; the setTag(null)
        // calls clear the binding tags that were used while mapping the views.
        setContainedBinding(this.controlPanel);
        this.frameChat.setTag(null);
        setContainedBinding(this.incomingCall);
        this.frameIncoming.setTag(null);
        this.rootContainer.setTag(null);
        setContainedBinding(this.outgoingCall);
        this.frameOutgoing.setTag(null);
        setContainedBinding(this.videoContainer);
        this.frameOverlay.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the frames get a visibility even
        // if setViewModel is never called (with no view model, all four end up GONE).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the catch-all bit and lies inside both masks tested in executeBindings
                // (0x62 and 0x60). The next pass therefore recomputes every frame's visibility and
                // re-sends the view model to all four includes. Assigning instead of OR-ing is
                // enough because the catch-all covers every narrower bit.
                mDirtyFlags = 0x40L;
        }
        // Children are invalidated too because their own dirty flags decide whether they do any
        // work when executeBindingsOn runs them.
        incomingCall.invalidateAll();
        outgoingCall.invalidateAll();
        videoContainer.invalidateAll();
        controlPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own flags first, then each include in turn, and returns at the first one with
        // unapplied changes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (incomingCall.hasPendingBindings()) {
            return true;
        }
        if (outgoingCall.hasPendingBindings()) {
            return true;
        }
        if (videoContainer.hasPendingBindings()) {
            return true;
        }
        if (controlPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable id is accepted; any other id returns false. For that id, an
        // object that is not a VCViewModel throws ClassCastException.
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
        // The 0x20 bit makes the next pass re-read hudState and re-send this view model, even a
        // null one, to every include.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.incomingCall.setLifecycleOwner(lifecycleOwner);
        this.outgoingCall.setLifecycleOwner(lifecycleOwner);
        this.videoContainer.setLifecycleOwner(lifecycleOwner);
        this.controlPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids map to dirty bits as 0→0x1, 1→0x2, 2→0x4, 3→0x8 and 4→0x10. Returning
        // true requests a rebind; false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVideoContainer((com.jalrenix.manhuntgaychat.videochat.databinding.VcIncludeVideoContainerBinding) object, fieldId);
            case 1 :
                return onChangeViewModelHudState((androidx.databinding.ObservableField<com.jalrenix.manhuntgaychat.videochat.mvvm.viewmodel.HUD_STATE>) object, fieldId);
            case 2 :
                return onChangeViewModelIncomingCall((com.jalrenix.manhuntgaychat.videochat.databinding.VcIncludeIncomingCallBinding) object, fieldId);
            case 3 :
                return onChangeViewModelControlPanel((com.jalrenix.manhuntgaychat.videochat.databinding.VcIncludeControlPanelBinding) object, fieldId);
            case 4 :
                return onChangeViewModelOutgoingCall((com.jalrenix.manhuntgaychat.videochat.databinding.VcIncludeOutgoingCallBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVideoContainer(com.jalrenix.manhuntgaychat.videochat.databinding.VcIncludeVideoContainerBinding ViewModelVideoContainer, int fieldId) {
        // Each handler here follows the same rule: only a whole-object change (BR._all) sets its
        // bit, and any other property id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHudState(androidx.databinding.ObservableField<com.jalrenix.manhuntgaychat.videochat.mvvm.viewmodel.HUD_STATE> ViewModelHudState, int fieldId) {
        // Setting the ObservableField's value sends BR._all, which marks hudState dirty. 0x2 lies
        // inside the 0x62 mask, so the four frame visibilities are recomputed on the next pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIncomingCall(com.jalrenix.manhuntgaychat.videochat.databinding.VcIncludeIncomingCallBinding ViewModelIncomingCall, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelControlPanel(com.jalrenix.manhuntgaychat.videochat.databinding.VcIncludeControlPanelBinding ViewModelControlPanel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOutgoingCall(com.jalrenix.manhuntgaychat.videochat.databinding.VcIncludeOutgoingCallBinding ViewModelOutgoingCall, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing in one locked step means a change arriving while the views are
        // updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null view model or a null hudState value, every comparison stays false and every
        // visibility resolves to GONE.
        int viewModelHudStateOutgoingOrChatViewVISIBLEViewGONE = 0;
        boolean viewModelHudStateIsChat = false;
        boolean viewModelHudStateIsOutgoing = false;
        boolean viewModelHudStateOutgoingOrChat = false;
        int viewModelHudStateIncomingViewVISIBLEViewGONE = 0;
        int viewModelHudStateChatViewVISIBLEViewGONE = 0;
        int viewModelHudStateOutgoingViewVISIBLEViewGONE = 0;
        boolean viewModelHudStateIsIncoming = false;
        VCViewModel viewModel = mViewModel;
        HUD_STATE viewModelHudState = null;
        ObservableField<HUD_STATE> viewModelHudState1 = null;

        // 0x62 covers the catch-all (0x40), viewModel (0x20) and hudState (0x2) bits; any one of
        // them requires hudState to be read again.
        if ((dirtyFlags & 0x62L) != 0) {


                if (viewModel != null) {
                    // read ViewModel.hudState
                    viewModelHudState1 = viewModel.getHudState();
                }
                // Registers local field 1 on the current hudState observable, so a later change to
                // it arrives through onFieldChange.
                updateRegistration(1, viewModelHudState1);


                if (viewModelHudState1 != null) {
                    // read ViewModel.hudState.get()
                    viewModelHudState = viewModelHudState1.get();
                }


                // read ViewModel.hudState.get() == HUD_STATE.OUTGOING
                viewModelHudStateIsOutgoing = (viewModelHudState) == (HUD_STATE.OUTGOING);
                // read ViewModel.hudState.get() == HUD_STATE.INCOMING
                viewModelHudStateIsIncoming = (viewModelHudState) == (HUD_STATE.INCOMING);
                // read ViewModel.hudState.get() == HUD_STATE.CHAT
                viewModelHudStateIsChat = (viewModelHudState) == (HUD_STATE.CHAT);
            // These branch bits are set only on the local copy and never reach mDirtyFlags.
            if((dirtyFlags & 0x62L) != 0) {
                if(viewModelHudStateIsOutgoing) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x62L) != 0) {
                if(viewModelHudStateIsIncoming) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x62L) != 0) {
                if(viewModelHudStateIsChat) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read ViewModel.hudState.get() == HUD_STATE.OUTGOING ? View.VISIBLE : View.GONE
                viewModelHudStateOutgoingViewVISIBLEViewGONE = ((viewModelHudStateIsOutgoing) ? (View.VISIBLE) : (View.GONE));
                // read ViewModel.hudState.get() == HUD_STATE.INCOMING ? View.VISIBLE : View.GONE
                viewModelHudStateIncomingViewVISIBLEViewGONE = ((viewModelHudStateIsIncoming) ? (View.VISIBLE) : (View.GONE));
                // read ViewModel.hudState.get() == HUD_STATE.CHAT ? View.VISIBLE : View.GONE
                viewModelHudStateChatViewVISIBLEViewGONE = ((viewModelHudStateIsChat) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // read ViewModel.hudState.get() == HUD_STATE.OUTGOING ? true : ViewModel.hudState.get() == HUD_STATE.CHAT
            viewModelHudStateOutgoingOrChat = ((viewModelHudStateIsOutgoing) ? (true) : (viewModelHudStateIsChat));
            if((dirtyFlags & 0x62L) != 0) {
                if(viewModelHudStateOutgoingOrChat) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            viewModelHudStateOutgoingOrChatViewVISIBLEViewGONE = ((viewModelHudStateOutgoingOrChat) ? (View.VISIBLE) : (View.GONE));
        }

        // The view model is re-sent to the includes only when it was replaced or everything was
        // invalidated; a hudState change alone (0x2) skips this block.
        if ((dirtyFlags & 0x60L) != 0) {

                this.controlPanel.setViewModel(viewModel);
                this.incomingCall.setViewModel(viewModel);
                this.outgoingCall.setViewModel(viewModel);
                this.videoContainer.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // INCOMING shows only frameIncoming. OUTGOING shows frameChat and frameOutgoing. CHAT
            // shows frameChat and frameOverlay. Any other state, or null, hides all four.
            this.frameChat.setVisibility(viewModelHudStateOutgoingOrChatViewVISIBLEViewGONE);
            this.frameIncoming.setVisibility(viewModelHudStateIncomingViewVISIBLEViewGONE);
            this.frameOutgoing.setVisibility(viewModelHudStateOutgoingViewVISIBLEViewGONE);
            this.frameOverlay.setVisibility(viewModelHudStateChatViewVISIBLEViewGONE);
        }
        // Runs after the includes received the view model above, so they bind against the new one
        // in this same pass.
        executeBindingsOn(incomingCall);
        executeBindingsOn(outgoingCall);
        executeBindingsOn(videoContainer);
        executeBindingsOn(controlPanel);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x40 before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): videoContainer
        flag 1 (0x2L): viewModel.hudState
        flag 2 (0x4L): incomingCall
        flag 3 (0x8L): controlPanel
        flag 4 (0x10L): outgoingCall
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.hudState.get() != HUD_STATE.OUTGOING
        flag 8 (0x100L): viewModel.hudState.get() == HUD_STATE.OUTGOING
        flag 9 (0x200L): viewModel.hudState.get() neither HUD_STATE.OUTGOING nor HUD_STATE.CHAT
        flag 10 (0x400L): viewModel.hudState.get() is HUD_STATE.OUTGOING or HUD_STATE.CHAT
        flag 11 (0x800L): viewModel.hudState.get() != HUD_STATE.INCOMING
        flag 12 (0x1000L): viewModel.hudState.get() == HUD_STATE.INCOMING
        flag 13 (0x2000L): viewModel.hudState.get() != HUD_STATE.OUTGOING
        flag 14 (0x4000L): viewModel.hudState.get() == HUD_STATE.OUTGOING
        flag 15 (0x8000L): viewModel.hudState.get() != HUD_STATE.CHAT
        flag 16 (0x10000L): viewModel.hudState.get() == HUD_STATE.CHAT
    flag mapping end*/
}
