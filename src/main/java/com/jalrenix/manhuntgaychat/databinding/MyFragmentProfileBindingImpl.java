/*
 * Ties the locked flag to the visibility of the included locked-photo layout and keeps that
 * included binding in step: invalidation, pending checks, the lifecycle owner and each pass are
 * forwarded to it, and a change it reports sets bit 0x1. executeBindings sets the visibility only
 * when the flag or a full rebind is pending.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.jalrenix.manhuntgaychat.R;

public class MyFragmentProfileBindingImpl extends MyFragmentProfileBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots; the include inside the view at slot 1 is stored as a binding at slot 2.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(1,
            new String[] {"photo_locked_layout"},
            new int[] {2},
            new int[] {R.layout.photo_locked_layout});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 8 are the views found by id; slot 0 is the scroll view root and slot 1 the
        // frame holding the include.
        sViewsWithIds.put(R.id.ivProfile, 3);
        sViewsWithIds.put(R.id.tvDescription, 4);
        sViewsWithIds.put(R.id.tvLocation, 5);
        sViewsWithIds.put(R.id.recyclerPhotos, 6);
        sViewsWithIds.put(R.id.recycleVideos, 7);
        sViewsWithIds.put(R.id.recycleInformation, 8);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    // dirty flags: 0x1 photoLockedLayout, 0x2 locked, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public MyFragmentProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private MyFragmentProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single case handled in onFieldChange, local field 0
        // for the included binding.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[3]
            , (PhotoLockedLayoutBinding) bindings[2]
            , (RecyclerView) bindings[8]
            , (RecyclerView) bindings[7]
            , (RecyclerView) bindings[6]
            , (MaterialTextView) bindings[4]
            , (MaterialTextView) bindings[5]
            );
        setContainedBinding(this.photoLockedLayout);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so a full rebind redraws the overlay's own
        // contents as well.
        photoLockedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are clear.
        if (photoLockedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (8 == variableId) {
            // The Object is unboxed to boolean, so a null value throws NullPointerException.
            setLocked((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLocked(boolean locked) {
        this.mLocked = locked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        photoLockedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePhotoLockedLayout((PhotoLockedLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangePhotoLockedLayout(PhotoLockedLayoutBinding PhotoLockedLayout, int fieldId) {
        // Only field id 0 sets the 0x1 bit; any other field change is reported as unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean locked = mLocked;
        int lockedVisibility = 0;
        // Mask 0x6 is the locked flag or a full rebind: setLocked(true) gives 0x2 and VISIBLE,
        // while setLocked(false) gives GONE, which also frees the overlay's space; a change only
        // from the included binding, 0x1, leaves the visibility as it was.
        if ((dirtyFlags & 0x6L) != 0) {
            lockedVisibility = locked ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.photoLockedLayout.getRoot().setVisibility(lockedVisibility);
        }
        // Runs on every pass, after the visibility is set, so the included binding's pending work
        // is done even when this binding had no bit set.
        executeBindingsOn(photoLockedLayout);
    }
}
