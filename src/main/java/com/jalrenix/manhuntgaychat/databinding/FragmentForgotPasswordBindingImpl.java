/*
 * Binds the forgot-password layout to a ForgotPasswordViewModel and a click listener. The
 * constructor captures the views, creates two numbered click callbacks and invalidates everything.
 * The first executeBindings pass then attaches the click callbacks and the username text watcher
 * and fills usernameInput from viewModel.getEmail(). Typing flows back through
 * usernameChangedListener into setEmail. The email comes from a plain getter with no observable
 * registration, so a change made inside the view model reaches the screen only after setViewModel
 * or invalidateAll marks the binding dirty.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.credential.ForgotPasswordViewModel;

public class FragmentForgotPasswordBindingImpl extends FragmentForgotPasswordBinding implements com.jalrenix.manhuntgaychat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 and 5 follow the root (0), the input (1) and the two buttons (2 and 3). The base
        // class's usernameInputLayout field receives the view found by
        // R.id.usernameEmailInputLayout.
        sViewsWithIds.put(R.id.controlsContainer, 4);
        sViewsWithIds.put(R.id.usernameEmailInputLayout, 5);
    }
    // views
    @NonNull
    private final android.widget.ScrollView rootScrollView;
    /**
     * Click callback with source id 2, attached to primaryButton.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Click callback with source id 1, attached to secondaryButton.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // listeners
    private InverseBindingListener usernameChangedListener = new InverseBindingListener() {
        // Runs as the text watcher's change callback on usernameInput. Each edit is copied into
        // the view model with setEmail, or dropped while no view model is set.
        @Override
        public void onChange() {
            // Inverse of viewModel.email.get()
            String usernameInputMVvmEmailGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(usernameInput);
            // viewModel
            ForgotPasswordViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setEmail(((java.lang.String) (usernameInputMVvmEmailGet)));
            }
        }
    };
    // Dirty flag
    private  long mDirtyFlags = -1L;
    public FragmentForgotPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 6: the root scroll view, the input, two buttons and the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentForgotPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observables are tracked, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            );
        this.primaryButton.setTag(null);
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.secondaryButton.setTag(null);
        this.usernameInput.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.jalrenix.manhuntgaychat.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.jalrenix.manhuntgaychat.generated.callback.OnClickListener(this, 2);
        // This call comes after the callbacks exist, because the first pass installs them on the
        // buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Dirty bits are 0x1 (click listener), 0x2 (view model) and 0x4 (full rebind). 0x4
                // alone satisfies both the 0x4 and the 0x6 masks, so every branch runs.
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

    // variable ids: 6 = click listener, 26 = view model
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids leave variableSet false.
        boolean variableSet = true;
        if (6 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (26 == variableId) {
            setViewModel((com.jalrenix.manhuntgaychat.mvvm.viewmodel.credential.ForgotPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        // Bit 0x1 matches no mask in executeBindings (0x1 & 0x6 = 0). The new listener is used
        // directly on the next click.
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.jalrenix.manhuntgaychat.mvvm.viewmodel.credential.ForgotPasswordViewModel viewModel) {
        // Bit 0x2 falls inside the 0x6 mask, so the next pass re-reads the email and resets the
        // input text.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Because nothing is registered, field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking a snapshot and clearing under the lock keeps bits set during binding for a
            // later pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.jalrenix.manhuntgaychat.mvvm.viewmodel.credential.ForgotPasswordViewModel viewModel = mViewModel;
        // viewModel.email
        java.lang.String viewModelEmail = null;

        // 0x6 = 0x2 | 0x4, so the email is read when the view model is replaced or on a full
        // rebind. A listener change alone (0x1) skips it.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                // read viewModel.email
                viewModelEmail = viewModel.getEmail();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // These handlers are installed once per full rebind. mCallback2 reports clicks on
            // primaryButton and mCallback1 reports clicks on secondaryButton.
            this.primaryButton.setOnClickListener(mCallback2);
            this.secondaryButton.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.usernameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, usernameChangedListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With no view model, viewModelEmail stays null and that null is passed to the input.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usernameInput, viewModelEmail);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Routes by source id to the shared listener with the matching button. While no listener
        // is set, a click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(secondaryButton);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(primaryButton);
                }
                break;
            }
        }
    }
}
