/*
 * Binds the email-verification layout to an EmailVerificationViewModel and a click listener. The
 * constructor maps the inflated views, wraps the two buttons in numbered click callbacks and calls
 * invalidateAll. The first executeBindings pass then attaches the text watcher and click handlers
 * and pushes viewModel.code into emailInput. Edits in emailInput flow back through
 * codeInputListener into viewModel.code, and a change to that observable sets a dirty bit through
 * onFieldChange and schedules a rebind. Setters, observable callbacks and executeBindings share
 * mDirtyFlags under the instance lock; executeBindings takes a snapshot, clears it and redoes only
 * the work whose bits are set.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.credential.EmailVerificationViewModel;

public class FragmentEmailVerificationBindingImpl extends FragmentEmailVerificationBinding implements com.jalrenix.manhuntgaychat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views carry ids but no binding expressions, so mapBindings stores each one at the
        // slot given here (4 to 7). Slots 0 to 3 hold the root and the three views whose tags the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.controlsContainer, 4);
        sViewsWithIds.put(R.id.instruction, 5);
        sViewsWithIds.put(R.id.codeInputLayout, 6);
        sViewsWithIds.put(R.id.resendInstruction, 7);
    }
    // views
    @NonNull
    private final android.widget.ScrollView rootScrollView;
    /**
     * Click callback with source id 1. It is attached to resendButton, and its clicks arrive in
     * case 1 of _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Click callback with source id 2. It is attached to sendButton and routed to case 2 of
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // listeners
    private InverseBindingListener codeInputListener = new InverseBindingListener() {
        // Inverse binding for emailInput. The text watcher installed in executeBindings calls
        // onChange on each edit, which copies the field text into viewModel.code.
        @Override
        public void onChange() {
            // Inverse of viewModel.code.get()
            String codeInputMVvmCodeGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
            // viewModel
            EmailVerificationViewModel viewModel = mViewModel;
            // viewModel.code.set(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput))
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model, or a view model whose code field is null, the edit is dropped
            // without error and nothing is stored.
            if (viewModelJavaLangObjectNull) {

                androidx.databinding.ObservableField<java.lang.String> viewModelCode = null;

                viewModelCode = viewModel.getCode();
                boolean viewModelCodeJavaLangObjectNull = false;
                viewModelCodeJavaLangObjectNull = (viewModelCode) != (null);
                if (viewModelCodeJavaLangObjectNull) {




                    viewModelCode.set(((java.lang.String) (codeInputMVvmCodeGet)));
                }
            }
        }
    };
    // Dirty flag
    private  long mDirtyFlags = -1L;
    public FragmentEmailVerificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 8 covers the root (0), the input and two buttons (1 to 3) and the four
        // id-mapped views (4 to 7).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentEmailVerificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves one observable slot, which executeBindings fills with
        // updateRegistration(0, viewModelCode).
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            );
        // Once these views are held in fields, the tags that mapBindings used to find them are no
        // longer needed, so they are reset to null.
        this.emailInput.setTag(null);
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.sendButton.setTag(null);
        this.resendButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.jalrenix.manhuntgaychat.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.jalrenix.manhuntgaychat.generated.callback.OnClickListener(this, 1);
        // This call must come after the callbacks are assigned, because the first executeBindings
        // pass installs mCallback1 and mCallback2 on the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Dirty bits are 0x1 (viewModel.code changed), 0x2 (click listener set), 0x4 (view
                // model set) and 0x8 (full rebind). The field starts at -1 and is assigned 0x8
                // here. That value alone selects every branch of executeBindings, since 0x8 & 0xd
                // and 0x8 & 0x8 are both nonzero.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock the setters use, so a bit set on another
            // thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 6 = click listener, 26 = view model
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids leave variableSet false, which tells the caller that the variable does not
        // belong to this layout.
        boolean variableSet = true;
        if (6 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (26 == variableId) {
            setViewModel((com.jalrenix.manhuntgaychat.mvvm.viewmodel.credential.EmailVerificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        // The listener is stored but not pushed into any view. Bit 0x2 misses both masks in
        // executeBindings (0x2 & 0xd = 0), and _internalCallbackOnClick reads mClickListener at
        // click time, so a new listener takes effect on the next click.
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable EmailVerificationViewModel viewModel) {
        // Bit 0x4 makes the next pass re-read viewModel.code, move the observable registration to
        // the new view model's field and refresh emailInput.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the viewModel.code observable registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCode(androidx.databinding.ObservableField<java.lang.String> ViewModelCode, int fieldId) {
        // Only field id 0, a change of the whole ObservableField value, marks the text dirty.
        // Other ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing under the lock means a change that arrives during
            // binding sets a fresh bit for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCodeGet = null;
        com.jalrenix.manhuntgaychat.mvvm.viewmodel.credential.EmailVerificationViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelCode = null;

        // 0xd = 0x1 | 0x4 | 0x8, so the code text is re-read when the observable changed, the view
        // model was replaced or everything was invalidated. For example, setViewModel gives 0x4 &
        // 0xd = 0x4.
        if ((dirtyFlags & 0xdL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.code
                        viewModelCode = viewModel.getCode();
                    }
                    // This call runs even when viewModelCode is null, so slot 0 stops tracking a
                    // field that belonged to a previous view model.
                    updateRegistration(0, viewModelCode);


                    if (viewModelCode != null) {
                        // read viewModel.code.get()
                        viewModelCodeGet = viewModelCode.get();
                    }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // viewModelCodeGet stays null when either the view model or its code field is missing,
            // and that null is what reaches the input.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, viewModelCodeGet);
        }
        // Only a full rebind installs the text watcher and click callbacks, so they are attached
        // once per invalidateAll rather than on every data change.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeInputListener);
            this.sendButton.setOnClickListener(mCallback2);
            this.resendButton.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each callback forwards to the current mClickListener together with the button it came
        // from, so one listener can tell send from resend by the view. While no listener is set, a
        // click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(resendButton);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(sendButton);
                }
                break;
            }
        }
    }
}
