/*
 * Binds a grid cell to an AbstractManDataHolder. executeBindings reads the holder's IProfile model
 * for the avatar, display name and two status flags, and one click callback on the root hands the
 * holder to an IOnInteraction listener. Setters set bits in mDirtyFlags and request a rebind;
 * executeBindings takes and clears the bits and redraws the profile views when the holder changes
 * or everything is invalidated. The click listener is attached only on full invalidation, and the
 * listener and holder it uses are read at tap time.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class VhMenBindingImpl extends VhMenBinding implements com.jalrenix.manhuntgaychat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no views without expressions, so mapBindings needs no id lookup table.
        sViewsWithIds = null;
    }
    @NonNull
    private final com.jalrenix.manhuntgaychat.mvvm.view.component.views.SquareRelativeLayoutForW mboundView0;
    /**
     * Text view in slot 4 that shows the profile display name.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public VhMenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VhMenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this layout observes no observable fields, which is why
        // onFieldChange always returns false. Slots 1, 3 and 2 become the thumbnail, lock and
        // status icons.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        this.thumbnailView.setTag(null);
        this.mboundView0 = (com.jalrenix.manhuntgaychat.mvvm.view.component.views.SquareRelativeLayoutForW) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.lockIcon.setTag(null);
        this.statusIcon.setTag(null);
        setRootTag(root);
        // The click callback is created once and reused. Its id 1 is passed back as the first
        // argument of _internalCallbackOnClick.
        mCallback1 = new com.jalrenix.manhuntgaychat.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-invalidation bit. It belongs to the 0x6 profile mask and is
                // the only bit that attaches the click listener.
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
        if (6 == variableId) {
            setListener((com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.IOnInteraction) variable);
        }
        else if (26 == variableId) {
            setDataHolder((com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.mengrid.dataholder.AbstractManDataHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.IOnInteraction Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // The listener flag is not part of any mask in executeBindings. A new listener needs
            // no rebind because _internalCallbackOnClick reads mListener when the tap happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setDataHolder(@Nullable com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.mengrid.dataholder.AbstractManDataHolder DataHolder) {
        this.mDataHolder = DataHolder;
        synchronized(this) {
            // Bit 0x2 is in mask 0x6, so a new holder redraws the avatar, name and both icons but
            // does not re-attach the click listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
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
            // Taking and zeroing the flags under the lock lets changes made during this pass mark
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.mengrid.dataholder.AbstractManDataHolder dataHolder = mDataHolder;
        java.lang.String dataIsCompleteDataAvatar = null;
        java.lang.String dataIsVerifiedDataDisplayName = null;
        int dataIsCompleteViewVisibleViewGone = 0;
        boolean dataIsComplete = false;
        int dataIsVerifiedViewVisibleViewGone = 0;
        com.jalrenix.manhuntgaychat.mvvm.model.main.IProfile dataIsCompleteData = null;
        boolean dataIsVerified = false;

        if ((dirtyFlags & 0x6L) != 0) {



            // The holder's model is cast to IProfile; a model of another type throws
            // ClassCastException here.
            if (dataHolder != null) {
                // read dataHolder.data
                dataIsCompleteData = ((com.jalrenix.manhuntgaychat.mvvm.model.main.IProfile) dataHolder.getModel());
            }


            // With no holder or a null model, the avatar and name stay null and both flags stay
            // false. loadImage then gets a null avatar, and both icons are hidden.
            if (dataIsCompleteData != null) {
                // read data.avatar
                dataIsCompleteDataAvatar = dataIsCompleteData.getAvatar();
                // read data.isComplete
                dataIsComplete = dataIsCompleteData.isComplete();
                // read data.isVerified
                dataIsVerified = dataIsCompleteData.isVerified();
                // read data.displayName
                dataIsVerifiedDataDisplayName = dataIsCompleteData.getDisplayName();
            }


            if((dirtyFlags & 0x6L) != 0) {
                if(dataIsComplete) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(dataIsVerified) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read data.isComplete ? View.VISIBLE : View.GONE
                dataIsCompleteViewVisibleViewGone = ((dataIsComplete) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read data.isVerified ? View.VISIBLE : View.GONE
                dataIsVerifiedViewVisibleViewGone = ((dataIsVerified) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // lockIcon is shown when isVerified() is true and statusIcon when isComplete() is true;
        // each is GONE otherwise.
        if ((dirtyFlags & 0x6L) != 0) {

            // Image loading goes to the static AbstractManDataHolder.loadImage with the avatar
            // string.
            com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.mengrid.dataholder.AbstractManDataHolder.loadImage(this.thumbnailView, dataIsCompleteDataAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataIsVerifiedDataDisplayName);
            this.lockIcon.setVisibility(dataIsVerifiedViewVisibleViewGone);
            this.statusIcon.setVisibility(dataIsCompleteViewVisibleViewGone);
        }
        // Only invalidateAll sets bit 0x4, and the constructor calls it. The click listener is
        // therefore attached on the first pass and after each full invalidation, reusing the same
        // mCallback1 object.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int callbackArg_0, android.view.View callbackArg_1) {
        // listener != null
        boolean listenerDataHolderJavaLangObjectNull = false;
        // listener
        com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.IOnInteraction listener = mListener;
        // dataHolder
        com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.mengrid.dataholder.AbstractManDataHolder dataHolder = mDataHolder;



        // listener != null
        listenerDataHolderJavaLangObjectNull = (listener) != (null);
        if (listenerDataHolderJavaLangObjectNull) {

            listener.onInteract(dataHolder);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): dataHolder
        flag 2 (0x4L): null
        flag 3 (0x8L): data.isVerified ? View.VISIBLE : View.GONE
        flag 4 (0x10L): data.isVerified ? View.VISIBLE : View.GONE
        flag 5 (0x20L): data.isComplete ? View.VISIBLE : View.GONE
        flag 6 (0x40L): data.isComplete ? View.VISIBLE : View.GONE
    flag mapping end*/
}
