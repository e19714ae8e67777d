/*
 * Binds a private gallery cell to a click handler and a photo item, the same way as the plain
 * gallery cell. The constructor maps two views, creates one click callback and queues a full
 * rebind. Setters store the value, set a dirty bit and request a rebind, and executeBindings
 * attaches the callback to the root only on a full rebind. The photo item is never drawn here;
 * clicks forward it to the handler.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.generated.callback.OnClickListener;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.IOnInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.photo.PhotoItemDataHolder;

public class VhGalleryPrivateItemBindingImpl extends VhGalleryPrivateItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is found through the image view's id; slot 0 is the root.
        sViewsWithIds.put(R.id.imageView, 1);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Dirty bits: 1 for the handler, 2 for the photo item, 4 for everything; the initial -1 lasts
     * only until invalidateAll in the constructor sets exactly 4.
     */
    private long mDirtyFlags = -1L;

    public VhGalleryPrivateItemBindingImpl(@Nullable DataBindingComponent mBindingComponent,
                                           @NonNull View root) {
        this(mBindingComponent, root, ViewDataBinding.mapBindings(mBindingComponent, root, 2,
            sIncludes, sViewsWithIds));
    }

    private VhGalleryPrivateItemBindingImpl(DataBindingComponent mBindingComponent, View root,
                                            Object[] bindings) {
        super(mBindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
        );
        // The layout's root must be a RelativeLayout or this cast throws.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment discards earlier bits so only the full-rebind bit remains.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Bits 1 and 2 also report pending work, even though executeBindings only reacts to
            // bit 4.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 6 and 26 are the ids the setters below report through notifyPropertyChanged; unknown ids
        // return false.
        if (6 == variableId) {
            setOnInteraction((IOnInteraction) variable);
        } else
        if (26 == variableId) {
            setPhotoItem((PhotoItemDataHolder) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnInteraction(@Nullable IOnInteraction OnInteraction) {
        this.mOnInteraction = OnInteraction;
        synchronized (this) {
            // This bit triggers no view update; the handler field is read fresh on every click.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setPhotoItem(@Nullable PhotoItemDataHolder PhotoItem) {
        this.mPhotoItem = PhotoItem;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits in one locked step keeps a concurrent setter's bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, setOnInteraction leaves the bits at 1, 1 & 4 is 0, and the listener is not
        // reattached.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback2);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onInteraction
        IOnInteraction onInteraction = mOnInteraction;
        // photoItem
        PhotoItemDataHolder photoItem = mPhotoItem;
        // onInteraction != null
        boolean onInteractionJavaLangObjectNull = false;



        // A null handler makes the click do nothing; a null photo item is still forwarded.
        onInteractionJavaLangObjectNull = (onInteraction) != (null);
        if (onInteractionJavaLangObjectNull) {




            onInteraction.onInteract(photoItem);
        }
    }
}
