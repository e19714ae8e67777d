/*
 * Binds one photo-manager tile: a photo item supplies the image address, the border and whether
 * the delete button shows, and a click listener receives taps on the select button. Setters mark
 * dirty bits and schedule a rebind. executeBindings refreshes the visuals only when the item or a
 * full invalidation is pending. The select button's click wrapper is attached once during the
 * first full bind and reads the listener field on every click.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrenix.manhuntgaychat.generated.callback.OnClickListener;

public class ViewEditProfilePhotoManagerItemBindingImpl extends ViewEditProfilePhotoManagerItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No id table: all four views are located purely through their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = null;
    /**
     * Bits are 0x1 photoItem, 0x2 clickListener and 0x4 full invalidation; -1 keeps the binding
     * pending until the constructor sets 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final com.jalrenix.manhuntgaychat.mvvm.view.component.views.SquareRelativeLayoutForW rootLayout;
    @Nullable
    private final android.view.View.OnClickListener callbackListener;

    public ViewEditProfilePhotoManagerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Four views: 0 root, 1 photo, 2 select button and 3 delete button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private ViewEditProfilePhotoManagerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the slots: 3 goes to deleteButton and 2 to selectButton.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (com.jalrenix.manhuntgaychat.mvvm.view.component.views.SquareSimpleDraweeViewForW) bindings[1]
            );
        // Clearing tags marks each view as claimed so the tags are not read as data afterwards.
        this.deleteButton.setTag(null);
        this.selectButton.setTag(null);
        this.photoView.setTag(null);
        this.rootLayout = (com.jalrenix.manhuntgaychat.mvvm.view.component.views.SquareRelativeLayoutForW) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        callbackListener = new OnClickListener(this, 1);
        // Runs after callbackListener exists, so the first bind can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 9 goes to the photo item and id 10 to the click listener; other ids return false.
        if (9 == variableId) {
            setPhotoItem((com.jalrenix.manhuntgaychat.mvvm.model.main.IAppPhotoManagerItem) variable);
        }
        else if (10 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is in the 0x5 mask, so a new item redraws the photo and the delete button.
     */
    @Override
    public void setPhotoItem(@Nullable com.jalrenix.manhuntgaychat.mvvm.model.main.IAppPhotoManagerItem PhotoItem) {
        this.mPhotoItem = PhotoItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Bit 0x2 triggers no view update; the select-button wrapper reads mClickListener only when
     * clicked.
     */
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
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
        // localize variables for thread safety
        com.jalrenix.manhuntgaychat.mvvm.model.main.IAppPhotoManagerItem photoItem = mPhotoItem;
        // photoItem.getTitle()
        java.lang.String photoItemImageUrl = null;
        // photoItem.isHighlighted() ? View.VISIBLE : View.GONE
        int deleteButtonVisibility = 0;

        // 0x5 is photoItem (0x1) plus full invalidation (0x4); a listener-only change (0x2) skips
        // this block.
        if ((dirtyFlags & 0x5L) != 0) {
            boolean photoItemHighlighted;
            // A null item leaves the address null and hides the delete button.
            if (photoItem != null) {
                photoItemImageUrl = photoItem.getTitle();
                photoItemHighlighted = photoItem.isHighlighted();
            }
            else {
                photoItemHighlighted = false;
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(photoItemHighlighted) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // deleteButtonVisibility starts at 0, which equals View.VISIBLE, so only a
            // non-highlighted item needs GONE.
            if (!photoItemHighlighted) {
                deleteButtonVisibility = android.view.View.GONE;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.deleteButton.setVisibility(deleteButtonVisibility);
            // The border helper receives the whole item, which may be null; the image helper
            // receives only the title string.
            com.jalrenix.manhuntgaychat.mvvm.helpers.ImageHelper.setBorderColor(this.photoView, photoItem);
            com.jalrenix.manhuntgaychat.mvvm.helpers.ImageHelper.setImageUrl(this.photoView, photoItemImageUrl);
        }
        // The select button's wrapper is attached only on full invalidation and then stays in
        // place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.selectButton.setOnClickListener(callbackListener);
        }
    }

    /**
     * Passes the clicked view to the current listener, or ignores the click when none is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        android.view.View.OnClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {


            clickListener.onClick(callbackArg_0);
        }
    }
}
