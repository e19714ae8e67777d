/*
 * Binds a text editor and its character counter to SimpleTextEditorViewModel. executeBindings
 * subscribes through updateRegistration to two observables: the view model's text-length
 * ObservableInt and the model's value ObservableField. Their changes come back through
 * onFieldChange as dirty bits 0x1 and 0x2. Bit 0x4 marks a new view model and 0x8 a full rebind.
 * Masks 0xd and 0xe split each pass into a counter part and an editor part, and only 0x8 attaches
 * the text watcher that writes typed text back.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.R;

/**
 * Binds the editor text two-way to model.getValue() and shows a "count/limit" counter that turns red when
 * the count is over the limit.
 */
public class FragmentSimpleTextEditorBindingImpl extends FragmentSimpleTextEditorBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 3 is rootContainer, found by id. Slots 2, 1 and 0 hold counterText, editText and
        // the root contentLayout.
        sViewsWithIds.put(R.id.container, 3);
    }
    /**
     * Copies the edited text back into the model's ObservableField. Any null along the chain
     * viewModel, then getModel(), then getValue() drops the edit.
     */
    private androidx.databinding.InverseBindingListener editTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Setting the ObservableField fires onTextChanged, which queues a pass that writes the
            // same string back into editText.
            String viewModelInput = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            com.jalrenix.manhuntgaychat.mvvm.viewmodel.SimpleTextEditorViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            com.jalrenix.manhuntgaychat.mvvm.model.types.SimpleTextEditorModel viewModelModel = null;
            boolean viewModelModelJavaLangObjectNull = false;
            androidx.databinding.ObservableField<java.lang.String> viewModelModelInput = null;
            boolean viewModelModelInputJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelModel = viewModel.getModel();

                viewModelModelJavaLangObjectNull = (viewModelModel) != (null);
                if (viewModelModelJavaLangObjectNull) {

                    viewModelModelInput = viewModelModel.getValue();

                    viewModelModelInputJavaLangObjectNull = (viewModelModelInput) != (null);
                    if (viewModelModelInputJavaLangObjectNull) {

                        viewModelModelInput.set(((java.lang.String) (viewModelInput)));
                    }
                }
            }
        }
    };
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces them with 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentSimpleTextEditorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSimpleTextEditorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two observable slots, 0 and 1, that executeBindings passes to
        // updateRegistration.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.counterText.setTag(null);
        this.editText.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment suffices, because masks 0xd, 0xe and 0x8 all contain 0x8.
                mDirtyFlags = 0x8L;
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
        if (26 == variableId) {
            setViewModel((com.jalrenix.manhuntgaychat.mvvm.viewmodel.SimpleTextEditorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalrenix.manhuntgaychat.mvvm.viewmodel.SimpleTextEditorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls in both 0xd and 0xe. A new view model therefore refreshes the counter
            // and the editor text, and both subscriptions move to the new objects.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the text-length ObservableInt and slot 1 the model's value field, as
        // registered in executeBindings. Returning true makes the binding schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onCountChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onCountChanged(androidx.databinding.ObservableInt viewModelTotalCount, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-object change an observable reports when its value is set.
            // Any other id returns false and causes no rebind.
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTextChanged(androidx.databinding.ObservableField<java.lang.String> viewModelModelInput, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        // Bit 0x2 is only in mask 0xe, so a text change re-reads the value without
                        // recomputing the counter. The counter updates through its own bit 0x1.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives mid-pass sets new
        // bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelModelInput = null;
        java.lang.String counterPrefix = null;
        com.jalrenix.manhuntgaychat.mvvm.viewmodel.SimpleTextEditorViewModel viewModel = mViewModel;
        com.jalrenix.manhuntgaychat.mvvm.model.types.SimpleTextEditorModel viewModelModel = null;
        java.lang.String viewModelModelInputString = null;
        int viewModelModelLimit = 0;
        int counterTextColor = 0;
        androidx.databinding.ObservableInt viewModelTotalCount = null;
        int viewModelTotalCountValue = 0;
        java.lang.String counterTextValue = null;
        boolean countOverLimit = false;

        if ((dirtyFlags & 0xfL) != 0) {

            // Runs for bit 0x1, 0x4 or 0x8. updateRegistration with null drops any earlier
            // subscription, so with no view model the counter is unsubscribed and counts from 0.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        viewModelTotalCount = viewModel.getTextLength();
                    }
                updateRegistration(0, viewModelTotalCount);

                if (viewModelTotalCount != null) {
                    viewModelTotalCountValue = viewModelTotalCount.get();
                }
                // With a count of 130 the prefix becomes "130/".
                counterPrefix = viewModelTotalCountValue + "/";
            }
                // getModel is read for any dirty bit, because both the limit and the editor branch
                // need it.
                if (viewModel != null) {
                    viewModelModel = viewModel.getModel();
                }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModelModel != null) {
                        viewModelModelLimit = viewModelModel.getMaxLength();
                    }
                    // Example: a count of 130 and getMaxLength of 120 give "130/120", and
                    // countOverLimit is true. A count of exactly 120 gives false, because the test
                    // is strict. With no view model or no model both values are 0, showing "0/0"
                    // in the normal color.
                    counterTextValue = counterPrefix + viewModelModelLimit;
                    countOverLimit = viewModelTotalCountValue > viewModelModelLimit;
                if((dirtyFlags & 0xdL) != 0) {
                    if(countOverLimit) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // The color resource is resolved through counterText's own resources.
                    counterTextColor = ViewDataBinding.getColorFromResource(this.counterText, countOverLimit ? R.color.error_red : R.color.colorPrimaryDark);
            }
            // Runs for bit 0x2, 0x4 or 0x8, and re-subscribes slot 1 to whatever getValue returns
            // now.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModelModel != null) {
                        viewModelModelInput = viewModelModel.getValue();
                    }
                updateRegistration(1, viewModelModelInput);

                if (viewModelModelInput != null) {
                    viewModelModelInputString = viewModelModelInput.get();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.counterText, counterTextValue);
            this.counterText.setTextColor(counterTextColor);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // TextViewBindingAdapter.setText returns early when the content is unchanged. This
            // stops the reverse listener's write-back from looping into another edit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, viewModelModelInputString);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // With the three callbacks null, each text change only reaches
            // editTextandroidTextAttrChanged. The watcher is attached on full rebinds alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextandroidTextAttrChanged);
        }
    }
}
