package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrenix.manhuntgaychat.R;

public class FragmentSystemSettingsChangeEmailBindingImpl extends FragmentSystemSettingsChangeEmailBinding implements com.jalrenix.manhuntgaychat.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the one id-only view to slot 5 of the bindings array; slots 0 to 4 are the tagged
        // views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutSystemSettingsChangeEmailFragment, 5);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flags: 0x1 model, 0x2 click listener, 0x4 static view setup
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSystemSettingsChangeEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root ScrollView at 0, the three fields, the button and the id-only
        // LinearLayout at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSystemSettingsChangeEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero says this binding observes no model fields, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText) bindings[3]
            , (com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            );
        // Clearing the tags drops the layout markers mapBindings used, so they are not read as
        // binding tags later.
        this.confirmEmail.setTag(null);
        this.newEmail.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.password.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.jalrenix.manhuntgaychat.generated.callback.OnClickListener(this, 1);
        // Runs last so the first rebind finds every view and listener already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces rather than ORs the flags, so only the static setup bit 0x4 is
                // set; with it set, the 0x5 mask also rebinds the model text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Flags are read under the same lock the setters and executeBindings use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 20 or 10, so callers can tell the variable does not
        // belong to this layout.
        boolean variableSet = true;
        // variable ids: 20 = model, 10 = click listener
        if (20 == variableId) {
            setModel((com.jalrenix.manhuntgaychat.mvvm.model.types.SystemSettingsModel) variable);
        }
        else if (10 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.jalrenix.manhuntgaychat.mvvm.model.types.SystemSettingsModel Model) {
        // The field is written before the dirty bit is set, so a rebind that sees bit 0x1 also
        // sees the new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 20 matches the model id checked in setVariable.
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // Only bit 0x2 is set; executeBindings never tests it, because the click callback reads
        // mClickListener each time it fires.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so changes inside the model do not trigger a rebind here; only
        // setModel does.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change made during the rebind sets
        // fresh bits and schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelConfirmEmail = null;
        java.lang.String modelTemporaryEmail = null;
        java.lang.String modelPasswordField = null;
        com.jalrenix.manhuntgaychat.mvvm.model.types.SystemSettingsModel model = mModel;

        // Mask 0x5 means a new model (0x1) or full setup (0x4). With a null model all three
        // strings stay null and are still pushed into the fields.
        if ((dirtyFlags & 0x5L) != 0) {



                if (model != null) {
                    // read model.temporaryConfirmEmail
                    modelConfirmEmail = model.getTemporaryConfirmEmail();
                    // read model.temporaryEmail
                    modelTemporaryEmail = model.getTemporaryEmail();
                    // read model.currentPassword
                    modelPasswordField = model.getCurrentPassword();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.bindData(this.confirmEmail, modelConfirmEmail);
            com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.bindData(this.newEmail, modelTemporaryEmail);
            com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.bindData(this.password, modelPasswordField);
        }
        // Runs only after invalidateAll. Listeners, labels and input types are static, so a model
        // change does not touch them.
        if ((dirtyFlags & 0x4L) != 0) {

            com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.bindTextChangeListener(this.confirmEmail, confirmEmailandroidTextAttrChanged);
            com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.bindDescription(this.confirmEmail, this.confirmEmail.getResources().getString(R.string.ConfirmYourNewEmail));
            com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.bindHint(this.confirmEmail, this.confirmEmail.getResources().getString(R.string.ConfirmYourNewEmail));
            // 33 is the Android text class plus the email address variation.
            com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.bindInputType(this.confirmEmail, 33);
            com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.bindTextChangeListener(this.newEmail, newEmailandroidTextAttrChanged);
            com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.bindDescription(this.newEmail, this.newEmail.getResources().getString(R.string.EnterYourNewEmail));
            com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.bindHint(this.newEmail, this.newEmail.getResources().getString(R.string.EnterYourNewEmail));
            com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.bindInputType(this.newEmail, 33);
            com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.bindTextChangeListener(this.password, passwordandroidTextAttrChanged);
            com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.bindHint(this.password, this.password.getResources().getString(R.string.EnterYourPassword));
            // 129 is the Android text class plus the password variation, so the typed text is
            // masked.
            com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.bindInputType(this.password, 129);
            // The button gets the shared callback, not mClickListener itself, so a listener
            // swapped in later is used without a rebind.
            this.submitButton.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        android.view.View.OnClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        // The listener is read once into a local, so a concurrent null assignment cannot cause a
        // null dereference between the check and the call.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {


            clickListener.onClick(callbackArg_0);
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener confirmEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the field text back to the model. With no model it is dropped.
        @Override
        public void onChange() {
            // Inverse of model.temporaryConfirmEmail
            java.lang.String confirmEmailModelConfirmEmail = com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.getTextData(confirmEmail);
            // model
            com.jalrenix.manhuntgaychat.mvvm.model.types.SystemSettingsModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            // Input typed before a model is set is not stored anywhere.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setTemporaryConfirmEmail(((java.lang.String) confirmEmailModelConfirmEmail));
            }
        }
    };
    /**
     * Inverse binding from the new-email field to model.temporaryEmail.
     */
    private androidx.databinding.InverseBindingListener newEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.temporaryEmail
            java.lang.String newEmailModelNewEmail = com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.getTextData(newEmail);
            // model
            com.jalrenix.manhuntgaychat.mvvm.model.types.SystemSettingsModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setTemporaryEmail(((java.lang.String) newEmailModelNewEmail));
            }
        }
    };
    /**
     * The password field in this layout writes to model.currentPassword, the same property the
     * password layout uses.
     */
    private androidx.databinding.InverseBindingListener passwordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.currentPassword
            java.lang.String passwordModelPassword = com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.getTextData(password);
            // model
            com.jalrenix.manhuntgaychat.mvvm.model.types.SystemSettingsModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setCurrentPassword(((java.lang.String) passwordModelPassword));
            }
        }
    };
}
