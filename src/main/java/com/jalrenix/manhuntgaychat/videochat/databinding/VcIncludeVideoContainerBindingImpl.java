/*
 * Concrete binding for the video container layout, built the same way as the outgoing-call
 * binding. mapBindings fills four slots from the inflated views; the three id'd views go up to the
 * parent and the root RelativeLayout is kept here. The constructor then marks the binding dirty
 * and requests a rebind. executeBindings only clears the flags, so the stored VCViewModel drives
 * no view updates.
 */
package com.jalrenix.manhuntgaychat.videochat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrenix.manhuntgaychat.videochat.BR;
import com.jalrenix.manhuntgaychat.videochat.R;

public class VcIncludeVideoContainerBindingImpl extends VcIncludeVideoContainerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These slot numbers must match the casts in the private constructor: 1 is the remote
        // layout, 2 the remote renderer and 3 the local renderer. Slot 0 is kept for the root,
        // giving the count of 4 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.remoteVideoLayout, 1);
        sViewsWithIds.put(R.id.remoteVideoView, 2);
        sViewsWithIds.put(R.id.localVideoView, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public VcIncludeVideoContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VcIncludeVideoContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor (local view, remote layout, remote view),
        // not slot order, so bindings[3] comes first.
        super(bindingComponent, root, 0
            , (org.webrtc.SurfaceViewRenderer) bindings[3]
            , (com.jalrenix.manhuntgaychat.videochat.mvvm.view.PercentFrameLayout) bindings[1]
            , (org.webrtc.SurfaceViewRenderer) bindings[2]
            );
        // The root has no entry in sViewsWithIds, so it is reached only through slot 0 and is held
        // here rather than in the parent.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means pending until executeBindings sets it back to 0.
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
     * Accepts only BR.viewModel and returns false for other ids; a value that is not a VCViewModel
     * fails the cast.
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
        // Stores the reference without setting a dirty flag or calling requestRebind.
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
