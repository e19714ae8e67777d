/*
 * Binds the verify-email row of a system settings screen: a settings-data object and a view model
 * fill the email text, status text and verify button, and two click targets forward to
 * caller-supplied listeners. Each setter stores its value, sets a bit in mDirtyFlags and asks for
 * a rebind. executeBindings later takes and clears those bits and refreshes only the views whose
 * inputs changed. Click listeners are attached once, on the full invalidation done by the
 * constructor. They read the current listener fields when a click happens, so later setter calls
 * take effect without reattaching.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.generated.callback.OnClickListener;

public class VhSystemSettingsVerifyEmailBindingImpl extends VhSystemSettingsVerifyEmailBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings only has to resolve views by tag and by the id table
     * below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array; slot 5 is the arrow image, which has an id but
     * no binding expression.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rightArrowVhSystemSettingsData, 5);
    }
    /**
     * Bits 0x1 settingsData, 0x2 listener, 0x4 verifyClickListener, 0x8 viewModel, 0x10 full
     * invalidation. Starting at -1 marks everything pending until the constructor's invalidateAll
     * narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
    @androidx.annotation.NonNull
    private final androidx.appcompat.widget.AppCompatTextView emailText;
    @androidx.annotation.NonNull
    private final androidx.appcompat.widget.AppCompatTextView verifyButton;
    /**
     * Wrappers that route clicks to _internalCallbackOnClick with source id 1 (root layout) or 2
     * (verify link).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    /**
     * Six views are gathered into the bindings array, slots 0 to 5, before the private constructor
     * casts them.
     */
    public VhSystemSettingsVerifyEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VhSystemSettingsVerifyEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slot 4 as statusText, slot 3 as verifyLink and slot 5 as the
        // arrow; slots 0 to 2 are kept locally below.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.jalrenix.manhuntgaychat.mvvm.view.component.views.UnderlinedTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            );
        // Clearing the binding tags marks each view as already claimed, so the tags are not
        // mistaken for data later.
        this.statusText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emailText = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.emailText.setTag(null);
        this.verifyButton = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.verifyButton.setTag(null);
        this.verifyLink.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.jalrenix.manhuntgaychat.generated.callback.OnClickListener(this, 2);
        mCallback11 = new com.jalrenix.manhuntgaychat.generated.callback.OnClickListener(this, 1);
        // Must run after the callbacks are created, because the first executeBindings attaches
        // them.
        invalidateAll();
    }

    /**
     * Sets only the 0x10 bit, which executeBindings treats as needing both the text refresh (mask
     * 0x19) and the listener attachment (mask 0x10).
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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

    /**
     * Routes a numeric variable id to its typed setter; any other id returns false and nothing is
     * stored. A value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setSettingsData((com.jalrenix.manhuntgaychat.mvvm.viewmodel.SystemSettingsViewModel.SystemSettingsData) variable);
        }
        else if (10 == variableId) {
            setListener((com.jalrenix.manhuntgaychat.mvvm.listeners.ISystemSettingsListener) variable);
        }
        else if (16 == variableId) {
            setVerifyClickListener((android.view.View.OnClickListener) variable);
        }
        else if (26 == variableId) {
            setViewModel((com.jalrenix.manhuntgaychat.mvvm.viewmodel.SystemSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Dirty bit 0x1 is part of the 0x19 mask, so new data recomputes all texts and visibilities on
     * the next rebind.
     */
    @Override
    public void setSettingsData(@Nullable com.jalrenix.manhuntgaychat.mvvm.viewmodel.SystemSettingsViewModel.SystemSettingsData SettingsData) {
        this.mSettingsData = SettingsData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is in neither mask executeBindings checks, so no view is redrawn; the new listener
     * is picked up at click time.
     */
    @Override
    public void setListener(@Nullable com.jalrenix.manhuntgaychat.mvvm.listeners.ISystemSettingsListener listener) {
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * Like the listener, bit 0x4 triggers no view update; the verify link reads this field only
     * when clicked.
     */
    @Override
    public void setVerifyClickListener(@Nullable android.view.View.OnClickListener verifyClickListener) {
        this.mVerifyClickListener = verifyClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.jalrenix.manhuntgaychat.mvvm.viewmodel.SystemSettingsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copying and zeroing the flags under the lock lets setters called during binding queue a
     * fresh rebind instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.jalrenix.manhuntgaychat.mvvm.viewmodel.SystemSettingsViewModel.SystemSettingsData settingsData = mSettingsData;
        com.jalrenix.manhuntgaychat.mvvm.viewmodel.SystemSettingsViewModel viewModel = mViewModel;
        java.lang.String viewModelEmailText = null;
        int statusTextVisibility = 0;
        boolean viewModelVerifyButtonAllCaps;
        java.lang.String viewModelVerifyButtonText;
        int emailTextVisibility;

        // 0x19 combines settingsData (0x1), viewModel (0x8) and full invalidation (0x10). For
        // example, a listener-only change leaves 0x2, and 0x2 & 0x19 = 0 skips this block.
        if ((dirtyFlags & 0x19L) != 0) {
            boolean viewModelEmailTextVisible;
            boolean viewModelStatusTextVisible;
            // With no view model, every text is null and both email and status text become GONE,
            // even if settings data is present.
            if (viewModel != null) {
                viewModelEmailTextVisible = viewModel.isEmailTextVisible(settingsData);
                viewModelVerifyButtonAllCaps = viewModel.isVerifyButtonAllCaps(settingsData);
                viewModelVerifyButtonText = viewModel.getVerifyButtonText(settingsData);
                viewModelEmailText = viewModel.getEmailText(settingsData);
                viewModelStatusTextVisible = viewModel.isStatusTextVisible(settingsData);
            }
            else {
                viewModelVerifyButtonText = null;
                viewModelEmailText = null;
                viewModelStatusTextVisible = false;
                viewModelEmailTextVisible = false;
                viewModelVerifyButtonAllCaps = false;
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if(viewModelEmailTextVisible) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if(viewModelStatusTextVisible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            emailTextVisibility = viewModelEmailTextVisible ? android.view.View.VISIBLE : android.view.View.GONE;
            // statusTextVisibility starts at 0, which equals View.VISIBLE, so only the false case
            // needs assigning.
            if (!viewModelStatusTextVisible) {
                statusTextVisibility = android.view.View.GONE;
            }
        }
        else {
            viewModelVerifyButtonText = null;
            emailTextVisibility = 0;
            viewModelVerifyButtonAllCaps = false;
        }

        // Same mask as above, so views are written only when their computed values were refreshed
        // in this pass.
        if ((dirtyFlags & 0x19L) != 0) {
            this.statusText.setVisibility(statusTextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, viewModelEmailText);
            this.emailText.setVisibility(emailTextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verifyButton, viewModelVerifyButtonText);
            // setAllCaps is applied only from API level 14 up.
            if(getBuildSdkInt() >= 14) {
                this.verifyButton.setAllCaps(viewModelVerifyButtonAllCaps);
            }
        }
        // Only a full invalidation reattaches the wrappers, since they never change after
        // construction.
        if ((dirtyFlags & 0x10L) != 0) {
            this.rootLayout.setOnClickListener(mCallback11);
            this.verifyLink.setOnClickListener(mCallback12);
        }
    }

    /**
     * Dispatches by source id and forwards nothing when the stored listener is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // verifyClickListener
        android.view.View.OnClickListener callbackVerifyClickListener = null;
        // listener
        com.jalrenix.manhuntgaychat.mvvm.listeners.ISystemSettingsListener callbackListener = null;
        // verifyClickListener != null
        boolean callbackVerifyClickListenerJavaLangObjectNull = false;
        // settingsData
        com.jalrenix.manhuntgaychat.mvvm.viewmodel.SystemSettingsViewModel.SystemSettingsData callbackSettingsData = null;
        // listener != null
        boolean callbackListenerJavaLangObjectNull = false;

        switch(sourceId) {
            // The verify link passes itself, not the clicked-view argument, to the caller's
            // listener.
            case 2: {
                // verifyClickListener
                callbackVerifyClickListener = mVerifyClickListener;

                callbackVerifyClickListenerJavaLangObjectNull = (callbackVerifyClickListener) != (null);
                if (callbackVerifyClickListenerJavaLangObjectNull) {


                    callbackVerifyClickListener.onClick(this.verifyLink);
                }
                break;
            }
            // A tap on the whole row hands the current settings data, which may be null, to the
            // settings listener.
            case 1: {
                // settingsData
                callbackSettingsData = mSettingsData;
                // listener
                callbackListener = mListener;


                // listener != null
                callbackListenerJavaLangObjectNull = (callbackListener) != (null);
                if (callbackListenerJavaLangObjectNull) {



                    callbackListener.onSettingsLoaded(callbackSettingsData);
                }
                break;
            }
        }
    }
}
