/*
 * Binds a gallery cell to a click handler and a photo item. The constructor maps the views, builds
 * one click callback and marks everything dirty. Each setter records a dirty bit and requests a
 * rebind, and executeBindings only attaches the callback to the root. The photo item is not shown
 * in any view here; it is read only at click time and handed to the handler.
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

public class VhGalleryItemBindingImpl extends VhGalleryItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the image view is looked up by id, into slot 1 of the bindings array; slot 0 holds
        // the root layout.
        sViewsWithIds.put(R.id.imageView, 1);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Bit 1 marks the handler, bit 2 the photo item and bit 4 a full rebind; the starting value of
     * -1 sets every bit until the constructor's invalidateAll replaces it with 4.
     */
    private long mDirtyFlags = -1L;

    public VhGalleryItemBindingImpl(@Nullable DataBindingComponent mBindingComponent,
                                    @NonNull View root) {
        // Two slots are requested: the root layout and the image view.
        this(mBindingComponent, root, ViewDataBinding.mapBindings(mBindingComponent, root, 2,
            sIncludes, sViewsWithIds));
    }

    private VhGalleryItemBindingImpl(DataBindingComponent mBindingComponent, View root,
                                     Object[] bindings) {
        super(mBindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
        );
        // The cast requires the layout's root to be a RelativeLayout.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // A full rebind is queued so the first executeBindings attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR drops any earlier bits and leaves only the
            // full-rebind bit.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including bits 1 and 2, which executeBindings does
            // not act on.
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
        // Ids 6 and 26 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false and changes nothing.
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
            // No view depends on this bit, because the click callback reads the field when the
            // click happens, so a new handler takes effect without a rebind.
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
            // The bits are copied and cleared under the lock, so a setter that runs after this
            // point sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-rebind bit matters. After setPhotoItem alone the bits are 2, 2 & 4 is 0,
        // and no view is touched.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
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



        // With no handler the click is ignored; when a handler is set, the photo item is passed to
        // it even if it is null.
        onInteractionJavaLangObjectNull = (onInteraction) != (null);
        if (onInteractionJavaLangObjectNull) {




            onInteraction.onInteract(photoItem);
        }
    }
}
