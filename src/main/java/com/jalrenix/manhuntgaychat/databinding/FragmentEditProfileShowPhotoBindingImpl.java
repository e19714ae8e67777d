/*
 * Loads the bound image URL into the layout's root SimpleDraweeView through
 * ImageHelper.setImageUrl. setItem only stores the item without setting a bit or requesting a
 * rebind, so the shown image depends on the URL alone. setImageUrl and invalidateAll set bits in
 * mDirtyFlags, and executeBindings takes and clears them under the object's lock before loading
 * the URL.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrenix.manhuntgaychat.mvvm.helpers.ImageHelper;

public class FragmentEditProfileShowPhotoBindingImpl extends FragmentEditProfileShowPhotoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    static {
        includedLayouts = null;
        // No id table is needed: the only view is the root, at slot 0.
        viewIds = null;
    }

    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView photoView;

    public FragmentEditProfileShowPhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has a single slot, the root photo view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewIds));
    }
    private FragmentEditProfileShowPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are watched, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            );
        this.photoView = (com.facebook.drawee.view.SimpleDraweeView) bindings[0];
        this.photoView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit, which makes the first bind load whatever URL
                // is set, even null.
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
        // 9 is the binding id of item and 23 that of imageUrl; any other id returns false.
        if (9 == variableId) {
            setItem((com.jalrenix.manhuntgaychat.mvvm.model.main.IAppPhotoManagerItem) variable);
        }
        else if (23 == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.jalrenix.manhuntgaychat.mvvm.model.main.IAppPhotoManagerItem Item) {
        // No dirty bit and no notification: storing an item alone triggers no bind.
        this.mItem = Item;
    }
    @Override
    public void setImageUrl(@Nullable java.lang.String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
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
        java.lang.String imageUrl = mImageUrl;

        // 0x6 is the imageUrl bit plus the full bit. After setItem alone the bits stay 0 and
        // nothing reloads; after setImageUrl they are 0x2 and the URL, possibly null, is passed
        // on.
        if ((dirtyFlags & 0x6L) != 0) {

            ImageHelper.setImageUrl(this.photoView, imageUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): imageUrl
    flag mapping end*/
}
