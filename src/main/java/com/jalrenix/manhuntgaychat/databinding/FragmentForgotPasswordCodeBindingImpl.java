/*
 * Binds the forgot-password code layout to a ForgotPasswordViewModel and a click listener. The
 * constructor captures the five views, creates a single click callback and invalidates everything.
 * The first executeBindings pass installs that callback, the three text-change listeners and the
 * fixed hints, descriptions and password options, then pushes code, password and username into
 * their inputs. Edits travel back through codeChangedListener, passwordChangedListener and
 * usernameChangedListener to the matching setters. The values come from plain getters with no
 * observable tracking, so the inputs are refreshed only after setViewModel or invalidateAll.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.credential.ForgotPasswordViewModel;

public class FragmentForgotPasswordCodeBindingImpl extends FragmentForgotPasswordCodeBinding implements com.jalrenix.manhuntgaychat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are mapped by id alone; all five are found by their binding tags and fill slots
        // 0 to 4.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView rootScrollView;
    /**
     * The only click callback, with source id 1, attached to submitButton.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    // listeners
    private InverseBindingListener codeChangedListener = new InverseBindingListener() {
        // Reads the code input through RegistrationEditText.getTextData and stores it with
        // setCode. The value is dropped while no view model is set.
        @Override
        public void onChange() {
            // Inverse of viewModel.code
            String codeInputGetTextData = com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.getTextData(codeInput);
            // viewModel
            ForgotPasswordViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setCode(((java.lang.String) (codeInputGetTextData)));
            }
        }
    };
    /**
     * Same pattern for the password input, stored with setPassword.
     */
    private InverseBindingListener passwordChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            String passwordInputGetTextData = com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.getTextData(passwordInput);
            // viewModel
            ForgotPasswordViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setPassword(((java.lang.String) (passwordInputGetTextData)));
            }
        }
    };
    /**
     * Same pattern for the username input, stored with setUsername.
     */
    private InverseBindingListener usernameChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.username
            String usernameInputGetTextData = com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.getTextData(usernameInput);
            // viewModel
            ForgotPasswordViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setUsername(((java.lang.String) (usernameInputGetTextData)));
            }
        }
    };
    // Dirty flag
    private  long mDirtyFlags = -1L;
    public FragmentForgotPasswordCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 5, per the casts below: root scroll view (0), usernameInput (1), codeInput
        // (2), passwordInput (3) and submitButton (4).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentForgotPasswordCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText) bindings[2]
            , (com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText) bindings[3]
            , (com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText) bindings[1]
            );
        this.submitButton.setTag(null);
        this.codeInput.setTag(null);
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.passwordInput.setTag(null);
        this.usernameInput.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.jalrenix.manhuntgaychat.generated.callback.OnClickListener(this, 1);
        // This call comes after the callback exists, because the first pass attaches it to
        // submitButton.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Dirty bits are 0x1 (click listener), 0x2 (view model) and 0x4 (full rebind). 0x4
                // alone satisfies both masks in executeBindings.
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

    // variable ids: 10 = click listener, 26 = view model
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Here the click listener answers to id 10 rather than 6, so setting id 6 on this binding
        // returns false.
        boolean variableSet = true;
        if (10 == variableId) {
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
        // Bit 0x1 matches no mask in executeBindings. The listener is read when the submit button
        // is clicked.
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.jalrenix.manhuntgaychat.mvvm.viewmodel.credential.ForgotPasswordViewModel viewModel) {
        // 0x2 lies within 0x6, so the next pass re-reads all three values and rewrites the inputs.
        this.mViewModel = viewModel;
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
            // Taking a snapshot and clearing under the lock keeps bits set during binding for a
            // later pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.jalrenix.manhuntgaychat.mvvm.viewmodel.credential.ForgotPasswordViewModel viewModel = mViewModel;
        // viewModel.password
        java.lang.String viewModelPassword = null;
        // viewModel
        ForgotPasswordViewModel viewModel_1 = mViewModel;
        // viewModel.username
        java.lang.String viewModelUsername = null;
        // viewModel.code
        java.lang.String viewModelCode = null;
        // viewModel
        ForgotPasswordViewModel viewModel_2 = mViewModel;

        // 0x6 = 0x2 | 0x4. viewModel, viewModel_1 and viewModel_2 hold the same read of
        // mViewModel, so all three values come from one view model or all stay null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.getPassword();
                }


                if (viewModel_1 != null) {
                    // read viewModel.username
                    viewModelUsername = viewModel_1.getUsername();
                }


                if (viewModel_2 != null) {
                    // read viewModel.code
                    viewModelCode = viewModel_2.getCode();
                }
        }
        // Runs once per full rebind. The hints and descriptions come from string resources; 8 is
        // passed as a format argument to the password description, and 6 and 20 to the username
        // description.
        if ((dirtyFlags & 0x4L) != 0) {

            this.submitButton.setOnClickListener(mCallback7);
            com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.bindTextChangeListener(this.codeInput, codeChangedListener);
            com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.bindHint(this.codeInput, codeInput.getResources().getString(R.string.Code));
            com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.bindTextChangeListener(this.passwordInput, passwordChangedListener);
            com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.bindDescription(this.passwordInput, passwordInput.getResources().getString(R.string.AllCharactersMinMax, 8));
            com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.bindHint(this.passwordInput, passwordInput.getResources().getString(R.string.registration_hint_password));
            com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.bindShowPasswordToggle(this.passwordInput, true);
            com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.bindInputType(this.passwordInput, 129);
            com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.bindTextChangeListener(this.usernameInput, usernameChangedListener);
            com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.bindDescription(this.usernameInput, usernameInput.getResources().getString(R.string.registration_description_username, 6, 20));
            com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.bindHint(this.usernameInput, usernameInput.getResources().getString(R.string.registration_hint_username));
        }
        // The data is bound after the listeners in the same pass. With no view model, each input
        // receives null.
        if ((dirtyFlags & 0x6L) != 0) {

            com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.bindData(this.codeInput, viewModelCode);
            com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.bindData(this.passwordInput, viewModelPassword);
            com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.bindData(this.usernameInput, viewModelUsername);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener
        android.view.View.OnClickListener clickListener = mClickListener;



        // sourceId is not checked because this binding has only one callback. The clicked view
        // itself is passed on, and nothing happens while no listener is set.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {


            clickListener.onClick(callbackArg_0);
        }
    }
}
