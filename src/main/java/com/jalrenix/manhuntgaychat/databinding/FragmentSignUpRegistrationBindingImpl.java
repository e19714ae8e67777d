/*
 * Connects a sign-up form to a SignUpViewModel in both directions. executeBindings copies
 * SignUpModel getters into five RegistrationEditText fields, and five InverseBindingListeners copy
 * edited text back through the matching setters. Bits in mDirtyFlags record what changed: 0x1 for
 * the click listener, 0x2 for the view model and 0x4 for a full rebind. requestRebind schedules a
 * pass, and executeBindings takes the bits under the object's lock. The submit button and the
 * terms text share one click path: both callbacks end in _internalCallbackOnClick, which forwards
 * to whatever mClickListener holds at click time.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.generated.callback.OnClickListener;

public class FragmentSignUpRegistrationBindingImpl extends FragmentSignUpRegistrationBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only layoutSignUpFragment is looked up by id, and it lands in slot 8 of the nine-slot
        // bindings array. mapBindings fills slots 0 to 7 with the root and the other bound views.
        sViewsWithIds.put(R.id.layoutSignUpFragment, 8);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Reverse binding for aboutEditText. It writes the field's text into SignUpModel.o, but only
     * when both the view model and its sign-up model are non-null, so an edit is dropped when either
     * is missing.
     */
    private androidx.databinding.InverseBindingListener aboutEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change of aboutEditText once executeBindings has attached it. The
            // text goes to setAge, and executeBindings fills this same field from getAge, so the
            // field carries the age property in both directions.
            String viewModelAbout = com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.getTextData(aboutEditText);
            com.jalrenix.manhuntgaychat.mvvm.viewmodel.credential.SignUpViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            com.jalrenix.manhuntgaychat.mvvm.model.types.SignUpModel viewModelSignUpModel = null;
            boolean viewModelSignUpModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelSignUpModel = viewModel.getSignUpModel();

                viewModelSignUpModelJavaLangObjectNull = (viewModelSignUpModel) != (null);
                if (viewModelSignUpModelJavaLangObjectNull) {

                    viewModelSignUpModel.setAge(((java.lang.String) (viewModelAbout)));
                }
            }
        }
    };
    /**
     * Reverse binding for nameEditText. Its text goes to setEmail, matching the getEmail value
     * executeBindings puts into the same field. A null view model or sign-up model drops the edit.
     */
    private androidx.databinding.InverseBindingListener emailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String viewModelLogin = com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.getTextData(nameEditText);
            // The view model is read at change time, so text typed before setViewModel is never
            // stored, even after a view model arrives.
            com.jalrenix.manhuntgaychat.mvvm.viewmodel.credential.SignUpViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            com.jalrenix.manhuntgaychat.mvvm.model.types.SignUpModel viewModelSignUpModel = null;
            boolean viewModelSignUpModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelSignUpModel = viewModel.getSignUpModel();

                viewModelSignUpModelJavaLangObjectNull = (viewModelSignUpModel) != (null);
                if (viewModelSignUpModelJavaLangObjectNull) {

                    viewModelSignUpModel.setEmail(((java.lang.String) (viewModelLogin)));
                }
            }
        }
    };
    /**
     * Reverse binding for photoEditText, paired with getPasswordConfirm on the way in. It follows
     * the same null rule as the other listeners.
     */
    private androidx.databinding.InverseBindingListener nameastextPasswordAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String viewModelPassword = com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.getTextData(photoEditText);
            com.jalrenix.manhuntgaychat.mvvm.viewmodel.credential.SignUpViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            com.jalrenix.manhuntgaychat.mvvm.model.types.SignUpModel viewModelSignUpModel = null;
            boolean viewModelSignUpModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelSignUpModel = viewModel.getSignUpModel();

                viewModelSignUpModelJavaLangObjectNull = (viewModelSignUpModel) != (null);
                if (viewModelSignUpModelJavaLangObjectNull) {

                    viewModelSignUpModel.setPasswordConfirm(((java.lang.String) (viewModelPassword)));
                }
            }
        }
    };
    /**
     * Reverse binding for ageEditText, paired with getPassword on the way in, so the password
     * entry lives in this field.
     */
    private androidx.databinding.InverseBindingListener passwordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String viewModelName = com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.getTextData(ageEditText);
            com.jalrenix.manhuntgaychat.mvvm.viewmodel.credential.SignUpViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            com.jalrenix.manhuntgaychat.mvvm.model.types.SignUpModel viewModelSignUpModel = null;
            boolean viewModelSignUpModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelSignUpModel = viewModel.getSignUpModel();

                viewModelSignUpModelJavaLangObjectNull = (viewModelSignUpModel) != (null);
                if (viewModelSignUpModelJavaLangObjectNull) {

                    viewModelSignUpModel.setPassword(((java.lang.String) (viewModelName)));
                }
            }
        }
    };
    /**
     * Reverse binding for heightEditText, paired with getUsername on the way in.
     */
    private androidx.databinding.InverseBindingListener phoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String viewModelMiddleName = com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.getTextData(heightEditText);
            com.jalrenix.manhuntgaychat.mvvm.viewmodel.credential.SignUpViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            com.jalrenix.manhuntgaychat.mvvm.model.types.SignUpModel viewModelSignUpModel = null;
            boolean viewModelSignUpModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelSignUpModel = viewModel.getSignUpModel();

                viewModelSignUpModelJavaLangObjectNull = (viewModelSignUpModel) != (null);
                if (viewModelSignUpModelJavaLangObjectNull) {

                    viewModelSignUpModel.setUsername(((java.lang.String) (viewModelMiddleName)));
                }
            }
        }
    };
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x4 before the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentSignUpRegistrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root into a nine-element array, indices 0 to 8, which the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSignUpRegistrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding registers. None is ever
        // registered, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText) bindings[5]
            , (com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText) bindings[3]
            , (com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText) bindings[2]
            , (com.jalrenix.manhuntgaychat.mvvm.view.component.views.UnderlinedTextView) bindings[7]
            , (com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText) bindings[1]
            );
        // Each bound view's tag is cleared once the views are mapped. setRootTag then ties the
        // root view back to this binding.
        this.aboutEditText.setTag(null);
        this.nameEditText.setTag(null);
        this.submitButton.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.photoEditText.setTag(null);
        this.ageEditText.setTag(null);
        this.termsTextView.setTag(null);
        this.heightEditText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // Schedules the first pass with bit 0x4, the only bit that attaches listeners, hints,
        // descriptions and input types.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough, because every branch of executeBindings tests a mask
                // that contains 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1, which changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 16 and 26 are the only ones accepted. Any other id returns false, telling the caller
        // this binding has no such variable.
        if (16 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (26 == variableId) {
            setViewModel((com.jalrenix.manhuntgaychat.mvvm.viewmodel.credential.SignUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // The click listener is read lazily in _internalCallbackOnClick, so this bit forces no view update by
            // itself.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        // notifyPropertyChanged informs observers of this binding first; requestRebind then
        // schedules the pass.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.jalrenix.manhuntgaychat.mvvm.viewmodel.credential.SignUpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass reload all five values from the new view model's
            // SignUpModel. A null view model leaves them null, and bindData is then called with
            // null for every field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * SignUpModel is never registered as an observable. The reverse setters therefore schedule no
     * rebind, and a model change made elsewhere reaches the fields only after setViewModel or
     * invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A setter that runs during this pass sets
        // fresh bits and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAgeInstructions = null;
        java.lang.String viewModelEmailInstructions = null;
        com.jalrenix.manhuntgaychat.mvvm.model.types.SignUpModel viewModelSignUpModel = null;
        java.lang.String viewModelPasswordConfirmInstructions = null;
        java.lang.String viewModelPasswordConfirm = null;
        java.lang.String viewModelAge = null;
        java.lang.String viewModelUsernameInstructions = null;
        java.lang.String viewModelEmail = null;
        java.lang.String viewModelPassword = null;
        com.jalrenix.manhuntgaychat.mvvm.viewmodel.credential.SignUpViewModel viewModel = mViewModel;
        java.lang.String viewModelUsername = null;

        // Mask 0x6 runs for a new view model (0x2) or a full rebind (0x4). For example,
        // setViewModel after the first pass leaves only 0x2: the values are re-read and re-pushed,
        // but listeners and hints are not attached again.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    viewModelSignUpModel = viewModel.getSignUpModel();
                }
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModelSignUpModel != null) {
                    viewModelEmail = viewModelSignUpModel.getEmail();
                    viewModelUsername = viewModelSignUpModel.getUsername();
                    viewModelPasswordConfirm = viewModelSignUpModel.getPasswordConfirm();
                    viewModelPassword = viewModelSignUpModel.getPassword();
                    viewModelAge = viewModelSignUpModel.getAge();
                }
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // Field pairs: aboutEditText gets age, nameEditText email, photoEditText password
            // confirmation, ageEditText password and heightEditText username. Each reverse
            // listener writes to the same property.
            com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.bindData(this.aboutEditText, viewModelAge);
            com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.bindData(this.nameEditText, viewModelEmail);
            com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.bindData(this.photoEditText, viewModelPasswordConfirm);
            com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.bindData(this.ageEditText, viewModelPassword);
            com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.bindData(this.heightEditText, viewModelUsername);
        }
        // Only invalidateAll sets 0x4, so listeners, hints, descriptions, input types and click
        // callbacks are attached once per full rebind, not on each view-model change.
        if ((dirtyFlags & 0x4L) != 0) {

            com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.bindTextChangeListener(this.aboutEditText, aboutEditTextandroidTextAttrChanged);
            // getString with arguments formats the resource, here with 18 and 99. The result
            // becomes aboutEditText's description, while registration_hint_age becomes its hint.
            viewModelAgeInstructions = this.aboutEditText.getResources().getString(com.jalrenix.manhuntgaychat.R.string.YouAgeMinMax, 18, 99);
            com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.bindDescription(this.aboutEditText, viewModelAgeInstructions);
            viewModelEmailInstructions = this.aboutEditText.getResources().getString(com.jalrenix.manhuntgaychat.R.string.registration_hint_age);
            com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.bindHint(this.aboutEditText, viewModelEmailInstructions);
            // bindInputType receives these values as given. nameEditText gets 0x21, photoEditText
            // and ageEditText both get 0x81, and heightEditText gets none.
            com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.bindInputType(this.aboutEditText, 0x2);
            com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.bindTextChangeListener(this.nameEditText, emailandroidTextAttrChanged);
            viewModelPasswordConfirmInstructions = this.nameEditText.getResources().getString(com.jalrenix.manhuntgaychat.R.string.registration_hint_email);
            com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.bindHint(this.nameEditText, viewModelPasswordConfirmInstructions);
            com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.bindInputType(this.nameEditText, 0x21);
            // submitButton gets callback 1 and termsTextView gets callback 2; both land in
            // _internalCallbackOnClick.
            this.submitButton.setOnClickListener(mCallback1);
            com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.bindTextChangeListener(this.photoEditText, nameastextPasswordAttrChanged);
            viewModelUsernameInstructions = this.photoEditText.getResources().getString(com.jalrenix.manhuntgaychat.R.string.registration_hint_password_confirm);
            com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.bindHint(this.photoEditText, viewModelUsernameInstructions);
            com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.bindInputType(this.photoEditText, 0x81);
            com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.bindTextChangeListener(this.ageEditText, passwordandroidTextAttrChanged);
            // The locals reused from here on already went into bindData above. If the two blocks
            // were swapped, the fields would receive these description and hint strings as their
            // text.
            viewModelPasswordConfirm = this.ageEditText.getResources().getString(com.jalrenix.manhuntgaychat.R.string.AllCharactersMinMax, 8);
            com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.bindDescription(this.ageEditText, viewModelPasswordConfirm);
            viewModelAge = this.ageEditText.getResources().getString(com.jalrenix.manhuntgaychat.R.string.registration_hint_password);
            com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.bindHint(this.ageEditText, viewModelAge);
            com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.bindInputType(this.ageEditText, 0x81);
            this.termsTextView.setOnClickListener(mCallback2);
            com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.bindTextChangeListener(this.heightEditText, phoneandroidTextAttrChanged);
            // The username description is formatted with 6 and 20.
            viewModelEmail = this.heightEditText.getResources().getString(com.jalrenix.manhuntgaychat.R.string.registration_description_username, 6, 20);
            com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.bindDescription(this.heightEditText, viewModelEmail);
            viewModelPassword = this.heightEditText.getResources().getString(com.jalrenix.manhuntgaychat.R.string.registration_hint_username);
            com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.bindHint(this.heightEditText, viewModelPassword);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Source 1 is submitButton and 2 is termsTextView. Both pass the clicked view to the same
        // mClickListener, so the listener tells them apart by that view. The listener is read at
        // click time: one set after binding applies at once, and a null listener makes the click
        // do nothing.
        switch(sourceId) {
            case 2: {
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
