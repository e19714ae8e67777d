/*
 * Connects the panel's four clickable frames to VCViewModel handlers. The constructor creates one
 * click listener per frame, each carrying a source id. executeBindings attaches the listeners on a
 * full pass, and _internalCallbackOnClicked turns a source id into the matching view model call.
 * Nothing in the panel is observed, so the only dirty bits are the view model bit and the
 * catch-all.
 */
package com.jalrenix.manhuntgaychat.videochat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrenix.manhuntgaychat.videochat.BR;
import com.jalrenix.manhuntgaychat.videochat.mvvm.viewmodel.VCViewModel;

public class VcIncludeControlPanelBindingImpl extends VcIncludeControlPanelBinding implements com.jalrenix.manhuntgaychat.videochat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views carry an id but no binding expression; mapBindings puts them in slots 5 to
        // 7, and the frameVideo slot becomes containerLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalrenix.manhuntgaychat.videochat.R.id.ivMic, 5);
        sViewsWithIds.put(com.jalrenix.manhuntgaychat.videochat.R.id.frameVideo, 6);
        sViewsWithIds.put(com.jalrenix.manhuntgaychat.videochat.R.id.ivVideo, 7);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public VcIncludeControlPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private VcIncludeControlPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local observable fields, which is why onFieldChange always returns false.
        // Slot 0 is the root and slots 1 to 4 are the clickable frames.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            );
        this.panelRoot.setTag(null);
        this.frameEndCall.setTag(null);
        this.frameMic.setTag(null);
        this.frameSwitchCamera.setTag(null);
        this.frameVideoToggle.setTag(null);
        setRootTag(root);
        // Source ids are 1 mic, 2 switch camera, 3 video toggle and 4 end call, and they must
        // match the cases in _internalCallbackOnClicked. The listeners are created before
        // invalidateAll, so they exist when the first pass attaches them.
        mCallback3 = new com.jalrenix.manhuntgaychat.videochat.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.jalrenix.manhuntgaychat.videochat.generated.callback.OnClickListener(this, 4);
        mCallback1 = new com.jalrenix.manhuntgaychat.videochat.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.jalrenix.manhuntgaychat.videochat.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the catch-all bit 0x2 attaches the listeners. Setting the view model (0x1)
                // leaves them in place, since each click reads mViewModel afresh.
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
        // True after any invalidateAll, including the constructor's call. A pass triggered only by
        // setViewModel has flags 0x1 and does nothing here.
        if ((dirtyFlags & 0x2L) != 0) {

            this.frameEndCall.setOnClickListener(mCallback4);
            this.frameMic.setOnClickListener(mCallback1);
            this.frameSwitchCamera.setOnClickListener(mCallback2);
            this.frameVideoToggle.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void _internalCallbackOnClicked(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.jalrenix.manhuntgaychat.videochat.mvvm.viewmodel.VCViewModel viewModel = mViewModel;
        // The view model is read once into a local, so a single click uses one instance even if
        // setViewModel runs meanwhile. A null view model turns every click into a no-op.
        boolean viewModelNotNull = false;



        // Mic and video toggle handlers receive their own frame view; switch camera and end call
        // take no argument. A source id outside 1 to 4 does nothing.
        switch(sourceId) {
            case 3: {
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.onVideoToggleClick(frameVideoToggle);
                }
                break;
            }
            case 4: {
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.onEndCallClick();
                }
                break;
            }
            case 1: {
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.onMicClick(frameMic);
                }
                break;
            }
            case 2: {
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.onSwitchCameraClick();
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
