/*
 * Binds an edit-profile row. executeBindings writes the view model's label and value texts into
 * two text views. On a full invalidation it attaches a root click listener that passes the current
 * view model to the interaction handler. Dirty bit 0x1 is the interaction, 0x2 the view model and
 * 0x4 the full invalidation. Only 0x2 and 0x4 cause work during binding, because the handler is
 * read at click time.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrenix.manhuntgaychat.R;

public class VhEditProfileItemDataBindingImpl extends VhEditProfileItemDataBinding implements com.jalrenix.manhuntgaychat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the arrow image is found by id. It fills slot 3, after the root and the two tagged
        // text views in slots 0 to 2.
        sViewsWithIds.put(R.id.rightArrowViewHolderEditProfilePhotoManager, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public VhEditProfileItemDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the label text, the value text and the arrow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VhEditProfileItemDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.jalrenix.manhuntgaychat.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 has its own bit, yet the 0x6 tests still match it, so the first pass sets
                // the texts as well as the listener.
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
        // Id 10 goes to the interaction handler and id 26 to the view model. Any other id returns
        // false.
        if (10 == variableId) {
            setInteraction((com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.IOnInteraction) variable);
        }
        else if (26 == variableId) {
            setViewModel((com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.profile.viewmodels.simple.AbstractEditProfileSimpleViewModel) variable);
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
            // This bit schedules a rebind, but executeBindings tests only 0x4 and 0x6, so the pass
            // simply clears it. The new handler still takes effect because clicks read the field
            // directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.profile.viewmodels.simple.AbstractEditProfileSimpleViewModel ViewModel) {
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
        java.lang.String viewModelValueText = null;
        java.lang.String viewModelLabelText = null;
        com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.profile.viewmodels.simple.AbstractEditProfileSimpleViewModel viewModel = this.viewModel;

        // 0x6 covers a view-model change or a full invalidation. For example, flags of 0x1 alone
        // skip this block and leave the texts as they were.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null view model leaves both strings null, and null is then passed to both text
                // views.
                if (viewModel != null) {
                    // read viewModel.valueText
                    viewModelValueText = viewModel.getValueText();
                    // read viewModel.labelText
                    viewModelLabelText = viewModel.getLabelText();
                }
        }
        // The listener is attached only on a full invalidation because the same callback object
        // serves every click.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelLabelText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelValueText);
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
        com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.profile.viewmodels.simple.AbstractEditProfileSimpleViewModel viewModel = this.viewModel;



        // With no handler the click is ignored. With a handler the view model is passed even when
        // it is null.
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
