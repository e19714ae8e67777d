package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrenix.manhuntgaychat.R;

public class FragmentSystemSettingsChangePasswordBindingImpl extends FragmentSystemSettingsChangePasswordBinding implements com.jalrenix.manhuntgaychat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The id-only layout takes slot 5, after the root, the three fields and the button.
        sViewsWithIds.put(R.id.layoutSystemSettingsChangePasswordFragment, 5);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flags: 0x1 model, 0x2 click listener, 0x4 static view setup
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSystemSettingsChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSystemSettingsChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow slots: 3 is confirm, 5 is the layout, 2 is new and 1 is current.
        super(bindingComponent, root, 0
            , (com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText) bindings[2]
            , (com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            );
        this.confirmPasswordField.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.newPasswordField.setTag(null);
        this.currentPasswordField.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.jalrenix.manhuntgaychat.generated.callback.OnClickListener(this, 1);
        // Called after all views and the callback exist, so the first pass can bind them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4; the 0x5 mask still refreshes the model text on that pass.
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
        // Ids 20 and 10 must match those passed to notifyPropertyChanged below.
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
        // Assigned before the dirty bit so the pending rebind reads the new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // executeBindings ignores bit 0x2. The click callback reads the current listener when
            // tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is zero, so no model change notifications reach here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are swapped out under the lock; updates made during binding queue another
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelConfirmPassword = null;
        java.lang.String modelNewPassword = null;
        java.lang.String modelPasswordField = null;
        com.jalrenix.manhuntgaychat.mvvm.model.types.SystemSettingsModel model = mModel;

        // A null model leaves all three strings null, which clears the fields.
        if ((dirtyFlags & 0x5L) != 0) {



                if (model != null) {
                    // read model.confirmPassword
                    modelConfirmPassword = model.getConfirmPassword();
                    // read model.currentPassword
                    modelPasswordField = model.getCurrentPassword();
                    // read model.newPassword
                    modelNewPassword = model.getNewPassword();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.bindData(this.confirmPasswordField, modelConfirmPassword);
            com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.bindData(this.newPasswordField, modelNewPassword);
            com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.bindData(this.currentPasswordField, modelPasswordField);
        }
        // One-time setup: every field gets input type 129, a masked password.
        if ((dirtyFlags & 0x4L) != 0) {

            com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.bindTextChangeListener(this.confirmPasswordField, confirmPasswordandroidTextAttrChanged);
            com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.bindDescription(this.confirmPasswordField, this.confirmPasswordField.getResources().getString(R.string.ConfirmYourNewPassword));
            com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.bindHint(this.confirmPasswordField, this.confirmPasswordField.getResources().getString(R.string.ConfirmYourNewPassword));
            com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.bindInputType(this.confirmPasswordField, 129);
            com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.bindTextChangeListener(this.newPasswordField, newPasswordandroidTextAttrChanged);
            com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.bindDescription(this.newPasswordField, this.newPasswordField.getResources().getString(R.string.EnterYourNewPassword));
            com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.bindHint(this.newPasswordField, this.newPasswordField.getResources().getString(R.string.EnterYourNewPassword));
            com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.bindInputType(this.newPasswordField, 129);
            com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.bindTextChangeListener(this.currentPasswordField, currentPasswordFieldandroidTextAttrChanged);
            com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.bindDescription(this.currentPasswordField, this.currentPasswordField.getResources().getString(R.string.EnterYourPassword));
            com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.bindHint(this.currentPasswordField, this.currentPasswordField.getResources().getString(R.string.EnterYourPassword));
            com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.bindInputType(this.currentPasswordField, 129);
            // A single callback instance; the listener behind it can change without rebinding.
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



        // A local copy guards against mClickListener being cleared between the check and the call.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {


            clickListener.onClick(callbackArg_0);
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener confirmPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Writes confirm-field text to model.confirmPassword when a model is present.
        @Override
        public void onChange() {
            // Inverse of model.confirmPassword
            java.lang.String confirmPasswordModelConfirmPassword = com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.getTextData(confirmPasswordField);
            // model
            com.jalrenix.manhuntgaychat.mvvm.model.types.SystemSettingsModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            // With no model, the edit is discarded.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setConfirmPassword(((java.lang.String) confirmPasswordModelConfirmPassword));
            }
        }
    };
    private androidx.databinding.InverseBindingListener newPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.newPassword
            java.lang.String newPasswordModelNewPassword = com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.getTextData(newPasswordField);
            // model
            com.jalrenix.manhuntgaychat.mvvm.model.types.SystemSettingsModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setNewPassword(((java.lang.String) newPasswordModelNewPassword));
            }
        }
    };
    /**
     * Current-password edits go to model.currentPassword, shared with the change-email layout.
     */
    private androidx.databinding.InverseBindingListener currentPasswordFieldandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.currentPassword
            java.lang.String currentPasswordModelPassword = com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.getTextData(currentPasswordField);
            // model
            com.jalrenix.manhuntgaychat.mvvm.model.types.SystemSettingsModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setCurrentPassword(((java.lang.String) currentPasswordModelPassword));
            }
        }
    };
}
