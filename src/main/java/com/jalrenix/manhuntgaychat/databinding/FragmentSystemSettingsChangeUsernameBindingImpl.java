package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrenix.manhuntgaychat.R;

public class FragmentSystemSettingsChangeUsernameBindingImpl extends FragmentSystemSettingsChangeUsernameBinding implements com.jalrenix.manhuntgaychat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 3 follows the root, the field and the button in a four-slot array.
        sViewsWithIds.put(R.id.layoutSystemSettingsChangeUsernameFragment, 3);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flags: 0x1 model, 0x2 click listener, 0x4 static view setup
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSystemSettingsChangeUsernameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, field 1, button 2, layout 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSystemSettingsChangeUsernameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.usernameField.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.jalrenix.manhuntgaychat.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the setup bit 0x4 is set, and it also drives the model text through the 0x5
                // mask.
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
        // Anything other than ids 20 or 10 is reported as not set.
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
        // Stored before flagging so the queued rebind sees it.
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so only setModel refreshes the username text.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and reset under the lock so concurrent setters are not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelUsernameField1 = null;
        java.lang.String modelUsernameField = null;
        com.jalrenix.manhuntgaychat.mvvm.model.types.SystemSettingsModel model = mModel;

        // A new model or a full setup; a null model leaves the username null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (model != null) {
                    // read model.newUsername
                    modelUsernameField1 = model.getNewUsername();
                }


                // read model.newUsername
                modelUsernameField = modelUsernameField1;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.bindData(this.usernameField, modelUsernameField);
        }
        // Input type 1 is plain text; the listener and labels are set only once.
        if ((dirtyFlags & 0x4L) != 0) {

            com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.bindTextChangeListener(this.usernameField, usernameFieldandroidTextAttrChanged);
            com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.bindDescription(this.usernameField, this.usernameField.getResources().getString(R.string.ConfirmYourNewUsername));
            com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.bindHint(this.usernameField, this.usernameField.getResources().getString(R.string.ConfirmYourNewUsername));
            com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.bindInputType(this.usernameField, 1);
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



        // Reads the listener once so a null assignment mid-call cannot fail.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {


            clickListener.onClick(callbackArg_0);
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener usernameFieldandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Username edits flow back to model.newUsername; with no model they are dropped.
        @Override
        public void onChange() {
            // Inverse of model.newUsername
            java.lang.String usernameFieldModelNewUsername = com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText.getTextData(usernameField);
            // model
            com.jalrenix.manhuntgaychat.mvvm.model.types.SystemSettingsModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setNewUsername(((java.lang.String) usernameFieldModelNewUsername));
            }
        }
    };
}
