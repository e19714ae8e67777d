/*
 * Builds the edit-media binding from a scroll view whose inner LinearLayout holds three included
 * notice layouts and two lists. mapBindings fills 7 slots: the scroll view, the inner layout, the
 * three include bindings and the two lists. The includes are registered as local fields and as
 * contained bindings, so invalidating, checking for pending work, setting the lifecycle owner and
 * executing bindings all cascade from this binding to them. The layout binds no data of its own;
 * its work is forwarding to the includes.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrenix.manhuntgaychat.R;

public class EditMediaFragmentBindingImpl extends EditMediaFragmentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(7);
        // Includes live under slot 1, the inner LinearLayout, and land in slots 2 to 4 in the
        // order of the three names and layout ids; the three arrays must stay aligned index by
        // index.
        sIncludes.setIncludes(1,
            new String[] {"locked_media_info_layout", "photos_pending_approval_layout", "videos_cannot_be_public_layout"},
            new int[] {2, 3, 4},
            new int[] {R.layout.locked_media_info_layout, R.layout.photos_pending_approval_layout, R.layout.videos_cannot_be_public_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.photoRecycler, 5);
        sViewsWithIds.put(R.id.videoRecycler, 6);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    // dirty flags: 0x1 lockedMediaInfoLayout, 0x2 photosPendingApprovalLayoutTop, 0x4 videosCannotBePublicLayoutTop, 0x8 full rebind
    private long mDirtyFlags = -1L;

    public EditMediaFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private EditMediaFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields, one per include, numbered 0 to 2 in the order onFieldChange switches on.
        super(bindingComponent, root, 3
            , (LockedMediaInfoLayoutBinding) bindings[2]
            , (RecyclerView) bindings[5]
            , (PhotosPendingApprovalLayoutBinding) bindings[3]
            , (RecyclerView) bindings[6]
            , (VideosCannotBePublicLayoutBinding) bindings[4]
            );
        // Must follow super, which assigns these fields; marking each include as contained routes
        // its rebind requests through this binding instead of scheduling its own.
        setContainedBinding(this.lockedMediaInfoLayout);
        setContainedBinding(this.photosPendingApprovalLayoutTop);
        setContainedBinding(this.videosCannotBePublicLayoutTop);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 marks a full rebind; the includes' own flags are reset by the invalidateAll
            // calls that follow.
            mDirtyFlags = 0x8L;
        }
        lockedMediaInfoLayout.invalidateAll();
        photosPendingApprovalLayoutTop.invalidateAll();
        videosCannotBePublicLayoutTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any include counts as pending for the whole screen and is checked after
        // this binding's own flags.
        if (lockedMediaInfoLayout.hasPendingBindings()) {
            return true;
        }
        if (photosPendingApprovalLayoutTop.hasPendingBindings()) {
            return true;
        }
        if (videosCannotBePublicLayoutTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so each include observes with the same owner as the screen.
        lockedMediaInfoLayout.setLifecycleOwner(lifecycleOwner);
        photosPendingApprovalLayoutTop.setLifecycleOwner(lifecycleOwner);
        videosCannotBePublicLayoutTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Worked case: a change from local field 1 with fieldId 0 sets bit 0x2 and returns true;
        // any other localFieldId or fieldId returns false and leaves the flags unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeLockedMediaInfoLayout((LockedMediaInfoLayoutBinding) object, fieldId);
            case 1 :
                return onChangePhotosPendingApprovalLayoutTop((PhotosPendingApprovalLayoutBinding) object, fieldId);
            case 2 :
                return onChangeVideosCannotBePublicLayoutTop((VideosCannotBePublicLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLockedMediaInfoLayout(LockedMediaInfoLayoutBinding LockedMediaInfoLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePhotosPendingApprovalLayoutTop(PhotosPendingApprovalLayoutBinding PhotosPendingApprovalLayoutTop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVideosCannotBePublicLayoutTop(VideosCannotBePublicLayoutBinding VideosCannotBePublicLayoutTop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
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
        // Because the includes are contained, their pending bindings run here, in this order, as
        // part of this pass rather than on their own.
        executeBindingsOn(lockedMediaInfoLayout);
        executeBindingsOn(photosPendingApprovalLayoutTop);
        executeBindingsOn(videosCannotBePublicLayoutTop);
    }
}
