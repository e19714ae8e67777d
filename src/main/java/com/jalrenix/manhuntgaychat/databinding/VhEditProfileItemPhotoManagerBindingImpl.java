/*
 * Binds the photo-manager row for clicks only. The first binding pass attaches a root click
 * listener, which forwards the current photo view model to the interaction handler.
 * executeBindings writes nothing into the five child views. Bits 0x1 and 0x2 record interaction
 * and view-model changes. Bit 0x4, set by invalidateAll, is the only one that triggers work:
 * attaching the listener.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrenix.manhuntgaychat.R;

public class VhEditProfileItemPhotoManagerBindingImpl extends VhEditProfileItemPhotoManagerBinding implements com.jalrenix.manhuntgaychat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill slots 1 to 5 after the root at slot 0. The constructor then passes them
        // to the base fields in the order avatar (2), avatar layout (1), arrow (5), text (3),
        // title (4).
        sViewsWithIds.put(R.id.avatarLayoutViewHolderEditProfilePhotoManager, 1);
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.textView, 3);
        sViewsWithIds.put(R.id.titleViewHolderEditProfilePhotoManager, 4);
        sViewsWithIds.put(R.id.rightArrowViewHolderEditProfilePhotoManager, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public VhEditProfileItemPhotoManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VhEditProfileItemPhotoManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.jalrenix.manhuntgaychat.mvvm.view.component.views.SquareRelativeLayoutForH) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.jalrenix.manhuntgaychat.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops the all-ones initial value and any earlier
                // bits. 0x4 is the only bit that executeBindings acts on.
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
        // Id 10 is routed to the interaction handler and id 26 to the view model. Other ids return
        // false.
        if (10 == variableId) {
            setInteraction((com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.IOnInteraction) variable);
        }
        else if (26 == variableId) {
            setViewModel((com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.profile.viewmodels.EPPhotoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInteraction(@Nullable com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.IOnInteraction Interaction) {
        this.interaction = Interaction;
        synchronized(this) {
            // The rebind this requests only clears the bit. Clicks read this.interaction directly,
            // so a new handler applies from the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.profile.viewmodels.EPPhotoViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, flags of 0x3 after setting both variables redo nothing. Only 0x4 from
        // invalidateAll attaches the listener again.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // interaction
        com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.IOnInteraction interaction = this.interaction;
        // interaction != null
        boolean interactionJavaLangObjectNull = false;
        // viewModel
        com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.profile.viewmodels.EPPhotoViewModel viewModel = this.viewModel;



        // A null handler swallows the click. A null view model is still passed on.
        interactionJavaLangObjectNull = (interaction) != (null);
        if (interactionJavaLangObjectNull) {




            interaction.onInteract(viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): interaction
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
