/*
 * Holds the edit-media screen's two media lists and the bindings of three included notice layouts,
 * all set once by the constructor. The included ones are bindings rather than views, so callers
 * reach a notice's own views through that binding.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the edit-media screen: the photo and video grids with their notices.
 */
public abstract class EditMediaFragmentBinding extends ViewDataBinding {
    @NonNull
    public final LockedMediaInfoLayoutBinding lockedMediaInfoLayout;

    @NonNull
    public final RecyclerView photoRecycler;

    @NonNull
    public final PhotosPendingApprovalLayoutBinding photosPendingApprovalLayoutTop;

    @NonNull
    public final RecyclerView videoRecycler;

    @NonNull
    public final VideosCannotBePublicLayoutBinding videosCannotBePublicLayoutTop;

    /**
     * The two RecyclerViews share a type, so swapping the photoRecycler and videoRecycler
     * arguments still compiles and would put photos in the video list.
     */
    protected EditMediaFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, LockedMediaInfoLayoutBinding lockedMediaInfoLayout, RecyclerView photoRecycler, PhotosPendingApprovalLayoutBinding photosPendingApprovalLayoutTop, RecyclerView videoRecycler, VideosCannotBePublicLayoutBinding videosCannotBePublicLayoutTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lockedMediaInfoLayout = lockedMediaInfoLayout;
        this.photoRecycler = photoRecycler;
        this.photosPendingApprovalLayoutTop = photosPendingApprovalLayoutTop;
        this.videoRecycler = videoRecycler;
        this.videosCannotBePublicLayoutTop = videosCannotBePublicLayoutTop;
    }
}
