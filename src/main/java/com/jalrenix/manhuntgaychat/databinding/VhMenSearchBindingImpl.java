/*
 * Fills a men-search grid cell from the profile model held by a data holder. The avatar image is
 * loaded, the name goes to the text view, and the premium and verified icons are shown or removed.
 * Setters record changes as dirty bits and request a rebind, and executeBindings takes and clears
 * those bits under the lock before refreshing views. A click anywhere on the square root layout
 * passes the holder to whatever interaction handler is set at that moment.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.generated.callback.OnClickListener;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.AbstractDataHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.IOnInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.mengrid.dataholder.AbstractManDataHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.views.SquareRelativeLayoutForW;

public class VhMenSearchBindingImpl extends VhMenSearchBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id, so all five slots of the array from mapBindings are bound
     * views. Slot 0 is the square root layout, 1 the avatar, 2 the premium icon, 3 the status icon
     * and 4 the name text.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 0x1 is the interaction, 0x2 the data holder, and 0x4 a full refresh set by
     * invalidateAll. The constructor calls invalidateAll so that the first pass updates every
     * view.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final SquareRelativeLayoutForW mboundView0;
    @NonNull
    private final AppCompatTextView mboundView4;
    @Nullable
    private final View.OnClickListener mCallback1;

    public VhMenSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private VhMenSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, so slot 3 becomes statusIcon and
        // slot 2 becomes premiumIcon even though they are passed out of slot order.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[3],
                (AppCompatImageView) bindings[2]);
        this.avatar.setTag(null);
        this.mboundView0 = (SquareRelativeLayoutForW) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.statusIcon.setTag(null);
        this.premiumIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 6 goes to setInteraction and id 26 to setDataHolder, the same ids the filter picker
        // binding uses. Unknown ids return false.
        if (6 == variableId) {
            setInteraction((IOnInteraction) variable);
        } else if (26 == variableId) {
            setDataHolder((AbstractManDataHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInteraction(@Nullable IOnInteraction Interaction) {
        this.interaction = Interaction;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setDataHolder(@Nullable AbstractManDataHolder DataHolder) {
        this.dataHolder = DataHolder;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int premiumIconVisibility = 0;
        int statusIconVisibility = 0;
        boolean dataHolderModelVerifiedBoolean = false;
        java.lang.String dataHolderModelDisplayName = null;
        java.lang.String dataHolderModelAvatar = null;
        boolean dataHolderModelIsComplete = false;
        AbstractDataHolder dataHolder = this.dataHolder;

        // Every view update here depends only on the holder, so either bit 0x2 or bit 0x4 triggers
        // the whole read below.
        if ((dirtyFlags & 0x6L) != 0) {





                // The holder's model is cast to IProfile, so a model of another type throws
                // ClassCastException. A null holder or null model leaves the avatar and name null
                // and both flags false.
                com.jalrenix.manhuntgaychat.mvvm.model.main.IProfile dataHolderModel = null;
                if (dataHolder != null) {
                    // read dataHolder.model
                    dataHolderModel = (com.jalrenix.manhuntgaychat.mvvm.model.main.IProfile) dataHolder.getModel();
                }

                if (dataHolderModel != null) {
                    // read dataHolder.model.avatar
                    dataHolderModelAvatar = dataHolderModel.getAvatar();
                    // read dataHolder.model.isComplete
                    dataHolderModelIsComplete = dataHolderModel.isComplete();
                    // read dataHolder.model.verified
                    dataHolderModelVerifiedBoolean = dataHolderModel.isVerified();
                    // read dataHolder.model.displayName
                    dataHolderModelDisplayName = dataHolderModel.getDisplayName();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(dataHolderModelIsComplete) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(dataHolderModelVerifiedBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read dataHolder.model.isComplete ? View.VISIBLE : View.GONE
                premiumIconVisibility = ((dataHolderModelIsComplete) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read dataHolder.model.verified ? View.VISIBLE : View.GONE
                statusIconVisibility = ((dataHolderModelVerifiedBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // loadImage is a static helper on the holder class. It receives the avatar view and
            // the model's avatar value, which is null when there is no model.
            com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.mengrid.dataholder.AbstractManDataHolder.loadImage(this.avatar, dataHolderModelAvatar);
            this.premiumIcon.setVisibility(premiumIconVisibility);
            this.statusIcon.setVisibility(statusIconVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataHolderModelDisplayName);
        }
        // The click listener is attached only on a full refresh, because the same callback object
        // serves every later holder.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener
        com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.IOnInteraction listener = VhMenSearchBindingImpl.this.interaction;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // dataHolder
        com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.mengrid.dataholder.AbstractManDataHolder dataHolder = VhMenSearchBindingImpl.this.dataHolder;



        // A null interaction ignores the click. Otherwise the interaction gets the holder read at
        // click time, which may be null.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {



            listener.onInteract(dataHolder);
        }
    }

}
