/*
 * Holds the profile screen's photo, text and list views, the included locked-photo binding and the
 * bindable locked flag; a subclass implements setLocked to store the flag and schedule the
 * overlay's visibility.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for the own profile screen: the large photo with its locked overlay, the photo, video and
 * information lists and the name and location texts. {@code locked} shows the overlay.
 */
public abstract class MyFragmentProfileBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivProfile;

    /**
     * A binding for the included layout, not a view; its own root is what gets shown or hidden.
     */
    @NonNull
    public final PhotoLockedLayoutBinding photoLockedLayout;

    @NonNull
    public final RecyclerView recycleInformation;

    @NonNull
    public final RecyclerView recycleVideos;

    @NonNull
    public final RecyclerView recyclerPhotos;

    @NonNull
    public final MaterialTextView tvDescription;

    @NonNull
    public final MaterialTextView tvLocation;

    /**
     * False until setLocked is called, so the overlay starts hidden once bound.
     */
    @Bindable
    protected boolean mLocked;

    protected MyFragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivProfile, PhotoLockedLayoutBinding photoLockedLayout, RecyclerView recycleInformation, RecyclerView recycleVideos, RecyclerView recyclerPhotos, MaterialTextView tvDescription, MaterialTextView tvLocation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivProfile = ivProfile;
        this.photoLockedLayout = photoLockedLayout;
        this.recycleInformation = recycleInformation;
        this.recycleVideos = recycleVideos;
        this.recyclerPhotos = recyclerPhotos;
        this.tvDescription = tvDescription;
        this.tvLocation = tvLocation;
    }

    /**
     * Marks the flag dirty rather than updating the view at once; the change appears on the next
     * binding pass.
     */
    public abstract void setLocked(boolean locked);

    /**
     * Returns the last value passed to setLocked, or false before any call.
     */
    public boolean getLocked() {
        return mLocked;
    }
}
