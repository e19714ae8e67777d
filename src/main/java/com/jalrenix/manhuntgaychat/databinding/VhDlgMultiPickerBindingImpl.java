/*
 * Keeps a multi-picker row's checkbox and text in step with the checkable model that the item view
 * model returns, in both directions. executeBindings reads the checked state and the display
 * string from viewModel.getModel() and pushes them into the views. The inverse listener writes
 * checkbox changes back through setChecked. A click on the row flips the checkbox, which in turn
 * fires that listener. Dirty bit 0x1 tracks the view model and 0x2 marks the full invalidation
 * that attaches the listeners.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VhDlgMultiPickerBindingImpl extends VhDlgMultiPickerBinding implements com.jalrenix.manhuntgaychat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener checkBoxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on every checked change, including ones made by setChecked in code, and copies the
        // new state into the model. The change is dropped if the view model or its model is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.model.checked
            //         is viewModel.model.setChecked((boolean) callbackArg_0)
            boolean callbackArg_0 = checkBox.isChecked();
            // viewModel.model
            com.jalrenix.manhuntgaychat.mvvm.model.common.ICheckableStringRepresentation viewModelModel = null;
            // viewModel
            com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.multipickers.adapter.MultiPickerItemViewModel viewModel = VhDlgMultiPickerBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.model != null
            boolean viewModelModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // The model is read again on each change rather than cached, so it always targets
                // the current view model.
                viewModelModel = ((com.jalrenix.manhuntgaychat.mvvm.model.common.ICheckableStringRepresentation) viewModel.getModel());

                viewModelModelJavaLangObjectNull = (viewModelModel) != (null);
                if (viewModelModelJavaLangObjectNull) {




                    viewModelModel.setChecked(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    public VhDlgMultiPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root RelativeLayout at 0, the checkbox at 1 and the text view at 2. No
        // view is found by id, so sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VhDlgMultiPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tags that mapBindings read to place these views in the array.
        this.checkBox.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.jalrenix.manhuntgaychat.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone still passes the 0x3 tests in executeBindings, so a full invalidation
                // refreshes the views and also attaches the listeners.
                mDirtyFlags = 0x2L;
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
        // Only id 26 is accepted. Any other id returns false and leaves the binding unchanged.
        if (26 == variableId) {
            setViewModel((com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.multipickers.adapter.MultiPickerItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.multipickers.adapter.MultiPickerItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 bit, so setting a model before the first pass does not
            // skip the listener setup.
            mDirtyFlags |= 0x1L;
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
            // The flags are read and reset under the lock. Changes that arrive while the views are
            // being updated then set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelModelChecked = false;
        java.lang.String viewModelModelToDisplayString = null;
        com.jalrenix.manhuntgaychat.mvvm.model.common.ICheckableStringRepresentation viewModelModel = null;
        com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.multipickers.adapter.MultiPickerItemViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;
        boolean viewModelModelJavaLangObjectNull = false;

        // Either bit triggers a re-read. If the view model or its model is null, the defaults
        // false and null remain, so the box ends up unchecked and the text empty.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.model
                    viewModelModel = ((com.jalrenix.manhuntgaychat.mvvm.model.common.ICheckableStringRepresentation) viewModel.getModel());
                }


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelModelJavaLangObjectNull = (viewModelModel) != (null);
                    if (viewModelModelJavaLangObjectNull) {




                        // read viewModel.model.checked
                        viewModelModelChecked = viewModelModel.isChecked();
                        // read viewModel.model.toDisplayString()
                        viewModelModelToDisplayString = viewModelModel.toDisplayString();
                    }
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelModelChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelModelToDisplayString);
        }
        // Runs only when invalidateAll has set 0x2, not on view-model changes, because the
        // listeners never depend on the model.
        if ((dirtyFlags & 0x2L) != 0) {

            // The null argument leaves no plain change listener. The inverse listener still
            // receives every checked change.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkBoxandroidCheckedAttrChanged);
            this.mboundView0.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.multipickers.adapter.MultiPickerItemViewModel viewModel = this.viewModel;
        // viewModel.model.checked
        boolean viewModelModelChecked = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.model != null
        boolean viewModelModelJavaLangObjectNull = false;
        // viewModel.model
        com.jalrenix.manhuntgaychat.mvvm.model.common.ICheckableStringRepresentation viewModelModel = null;
        // checkBox.setChecked(!viewModel.model.checked)
        boolean viewModelModelSetCheckedIsChecked = false;
        // checkBox != null
        boolean checkBoxJavaLangObjectNull = false;



        // The click flips the box based on the model's value, not the view's. For example, a model
        // reporting true makes setChecked(false), and the inverse listener then writes false back
        // into the model.
        checkBoxJavaLangObjectNull = (this.checkBox) != (null);
        if (checkBoxJavaLangObjectNull) {

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelModel = ((com.jalrenix.manhuntgaychat.mvvm.model.common.ICheckableStringRepresentation) viewModel.getModel());

                viewModelModelJavaLangObjectNull = (viewModelModel) != (null);
                // If the view model or its model is null, the click does nothing.
                if (viewModelModelJavaLangObjectNull) {


                    viewModelModelChecked = viewModelModel.isChecked();


                    viewModelModelSetCheckedIsChecked = !(viewModelModelChecked);

                    this.checkBox.setChecked((viewModelModelSetCheckedIsChecked));
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
