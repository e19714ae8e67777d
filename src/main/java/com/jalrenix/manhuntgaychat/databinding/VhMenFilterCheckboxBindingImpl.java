/*
 * Binds a filter checkbox row to a BaseFilterDataHolder. executeBindings shows the holder's title
 * and checks the box from the Boolean value of its IFilterItem model. Two callbacks carry input
 * back: a click on the inner row sets the checkbox to the opposite of the model value, and any
 * checked change is passed with the holder to the IOnFilterInteraction listener. A row click thus
 * reaches the listener through onCheckedChange. Both callbacks are attached only on full
 * invalidation and read the current listener and holder when they fire.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class VhMenFilterCheckboxBindingImpl extends VhMenFilterCheckboxBinding implements com.jalrenix.manhuntgaychat.generated.callback.OnClickListener.Listener, com.jalrenix.manhuntgaychat.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Inner RelativeLayout in slot 1 that receives the row click.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Callback ids 1 (click) and 2 (checked change) come back as the first argument of the
     * matching method below.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback2;

    public VhMenFilterCheckboxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VhMenFilterCheckboxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observable slots, so onFieldChange always returns false. Slot 3 is the
        // checkbox and slot 2 the title.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.checkBox.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        mCallback1 = new com.jalrenix.manhuntgaychat.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.jalrenix.manhuntgaychat.generated.callback.OnCheckedChangeListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks full invalidation. It is in the 0x6 value mask and is the only bit
                // that attaches the two listeners.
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
        // Id 6 routes to setListener and 26 to setDataHolder; other ids return false.
        if (6 == variableId) {
            setListener((com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.menfilter.IOnFilterInteraction) variable);
        }
        else if (26 == variableId) {
            setDataHolder((com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.menfilter.dataholder.BaseFilterDataHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.menfilter.IOnFilterInteraction Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 is in no mask of executeBindings, so a new listener changes no view. The
            // callbacks read mListener when they fire.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setDataHolder(@Nullable com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.menfilter.dataholder.BaseFilterDataHolder DataHolder) {
        this.mDataHolder = DataHolder;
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
        boolean dataHolderModelValueUnboxed = false;
        java.lang.String dataHolderTitle = null;
        com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.menfilter.dataholder.BaseFilterDataHolder dataHolder = mDataHolder;
        java.lang.Boolean dataHolderModelValue = null;
        com.jalrenix.manhuntgaychat.mvvm.model.filter.IFilterItem dataHolderModel = null;

        if ((dirtyFlags & 0x6L) != 0) {



            // A null holder leaves the title and value null. The model is cast to IFilterItem and
            // its value to Boolean, so a model or value of another type throws ClassCastException.
            if (dataHolder != null) {
                // read dataHolder.model
                dataHolderModel = ((com.jalrenix.manhuntgaychat.mvvm.model.filter.IFilterItem) dataHolder.getModel());
                // read dataHolder.title
                dataHolderTitle = dataHolder.getTitle();
            }
            // safeUnbox turns a null value into false, so a missing holder, model or value leaves
            // the box unchecked.
            if (dataHolderModel != null) {
                // read dataHolder.model.value
                dataHolderModelValue = ((java.lang.Boolean) dataHolderModel.getValue());
            }


            // read safeUnbox(dataHolder.model.value)
            dataHolderModelValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(dataHolderModelValue);
        }
        // The checked state is set before the listeners are attached in the block below, so the
        // change callback is not yet in place on the first pass. On later passes, a new holder
        // that flips the box also fires onCheckedChange and reaches the listener.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, dataHolderModelValueUnboxed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, dataHolderTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // A null InverseBindingListener means the box's state is never written back into the
            // model here; changes leave only through mCallback2.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback2, (androidx.databinding.InverseBindingListener)null);
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int callbackArg_0, android.view.View callbackArg_1) {
        // dataHolder
        com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.AbstractDataHolder dataHolder = mDataHolder;
        // checkBox != null
        boolean checkBoxJavaLangObjectNull = false;
        // dataHolder != null
        boolean dataHolderJavaLangObjectNull = false;
        // dataHolderModel
        com.jalrenix.manhuntgaychat.mvvm.model.filter.IFilterItem dataHolderModel = null;



        // checkBox != null
        checkBoxJavaLangObjectNull = (checkBox) != (null);
        // dataHolder != null
        dataHolderJavaLangObjectNull = (dataHolder) != (null);
        if (checkBoxJavaLangObjectNull && dataHolderJavaLangObjectNull) {

            // read dataHolder.model
            dataHolderModel = ((com.jalrenix.manhuntgaychat.mvvm.model.filter.IFilterItem) dataHolder.getModel());


            if (dataHolderModel != null) {

                    // is dataHolder.model.value
                    if (androidx.databinding.ViewDataBinding.safeUnbox(((java.lang.Boolean) dataHolderModel.getValue()))) {

                        checkBox.setChecked(false);
                    }
                    else {

                        // is !dataHolder.model.value
                        checkBox.setChecked(true);
                    }
            }
        }
    }
    @Override
    public final void onCheckedChange(int callbackArg_0, android.widget.CompoundButton callbackArg_1, boolean callbackArg_2) {
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // dataHolder
        com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.menfilter.dataholder.BaseFilterDataHolder dataHolder = mDataHolder;
        // listener
        com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.menfilter.IOnFilterInteraction listener = mListener;



        // listener != null
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            listener.onFilterChanged(dataHolder, callbackArg_2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): dataHolder
        flag 2 (0x4L): null
    flag mapping end*/
}
