/*
 * Binds the PIN lock layout both ways: model.getPin is written into pinEditText, and each edit is
 * written back through model.setPin. The submit button is visible only when mMode is Mode.INPUT,
 * and its clicks go to the current mClickListener. Setters set dirty bits and schedule a rebind;
 * executeBindings applies only the parts whose bits are set.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.R;

/**
 * Implements the click Listener so the single submit-button callback reaches
 * _internalCallbackOnClick.
 */
public class FragmentSystemSettingsPinLockBindingImpl extends FragmentSystemSettingsPinLockBinding implements com.jalrenix.manhuntgaychat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // pinLockLayout and titlePinLockLayoutTextView have ids but no bindings, so they map by id
        // to slots 3 and 4. Slots 0 to 2 are the root, the edit text and the button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pinLockLayout, 3);
        sViewsWithIds.put(R.id.titlePinLockLayoutTextView, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    /**
     * Runs after each text change: reads the current text as a String and stores it with
     * model.setPin. Without a model, the edit stays only in the view.
     */
    private InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.pin
            //         is model.setPin((java.lang.String) value)
            // Inverse of TextViewBindingAdapter.getTextString(pinEditText)
            //         is TextViewBindingAdapter.setText(pinEditText, (java.lang.String) value)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(pinEditText);
            // localize variables for thread safety
            com.jalrenix.manhuntgaychat.mvvm.model.types.SystemSettingsModel model = mModel;
            // model != null
            boolean modelPinJavaLangObjectNull = false;

            modelPinJavaLangObjectNull = (model) != (null);
            if (modelPinJavaLangObjectNull) {

                model.setPin(callbackArg_0);
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = -1L;

    public FragmentSystemSettingsPinLockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: three tagged views plus the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSystemSettingsPinLockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observables are tracked, so the local field count is 0 and onFieldChange never has
        // work.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.pinEditText.setTag(null);
        this.submitButton.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new com.jalrenix.manhuntgaychat.generated.callback.OnClickListener(this, 1);
        // Replaces the initial -1 flags with the full-invalidate bit 0x8 and schedules the first
        // bind.
        invalidateAll();
    }

    /**
     * Dirty bits: 0x1 is the model, 0x2 the mode, 0x4 the click listener and 0x8 a full
     * invalidate.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ids 15, 14 and 10 map to model, mode and click listener; unknown ids return false.
        if (15 == variableId) {
            setModel((com.jalrenix.manhuntgaychat.mvvm.model.types.SystemSettingsModel) variable);
        }
        else if (14 == variableId) {
            setMode((com.jalrenix.manhuntgaychat.mvvm.view.fragment.settings.SystemSettingsPinLockFragment.Mode) variable);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * A new model re-reads the pin on the next pass through mask 0x9. The model is not observed,
     * so that is the only time the pin is read.
     */
    @Override
    public void setModel(@Nullable com.jalrenix.manhuntgaychat.mvvm.model.types.SystemSettingsModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setMode(@Nullable com.jalrenix.manhuntgaychat.mvvm.view.fragment.settings.SystemSettingsPinLockFragment.Mode Mode) {
        this.mMode = Mode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * No block in executeBindings tests bit 0x4; the button callback reads mClickListener at click
     * time, so a new listener applies on the next click.
     */
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so changes made during this pass are kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalrenix.manhuntgaychat.mvvm.model.types.SystemSettingsModel model = mModel;
        java.lang.String modelPin = null;
        com.jalrenix.manhuntgaychat.mvvm.view.fragment.settings.SystemSettingsPinLockFragment.Mode mode = mMode;
        int modeInputModeSystemSettingsPinLockFragmentModeVISIBLEViewGONE = 0;
        boolean modeInputModeSystemSettingsPinLockFragmentMode = false;

        // Mask 0x9 covers a model change or a full invalidate; a null model leaves modelPin null.
        if ((dirtyFlags & 0x9L) != 0) {

                if (model != null) {
                    // read model.pin
                    modelPin = model.getPin();
                }
        }
        // Mask 0xa covers a mode change or a full invalidate. Example: Mode.INPUT gives
        // View.VISIBLE, and any other mode or null gives View.GONE.
        if ((dirtyFlags & 0xaL) != 0) {

                // read (mode) == (SystemSettingsPinLockFragment.Mode.INPUT)
                modeInputModeSystemSettingsPinLockFragmentMode = (mode) == (com.jalrenix.manhuntgaychat.mvvm.view.fragment.settings.SystemSettingsPinLockFragment.Mode.INPUT);
            if((dirtyFlags & 0xaL) != 0) {
                if(modeInputModeSystemSettingsPinLockFragmentMode) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read (mode) == (SystemSettingsPinLockFragment.Mode.INPUT) ? View.VISIBLE : View.GONE
                modeInputModeSystemSettingsPinLockFragmentModeVISIBLEViewGONE = ((modeInputModeSystemSettingsPinLockFragmentMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // TextViewBindingAdapter.setText leaves the field unchanged when the text already
            // matches, so the cursor stays in place while the watcher writes back each keystroke.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pinEditText, modelPin);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full invalidate, and only the after-change hook is supplied, as
            // textWatcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pinEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textWatcher);
            this.submitButton.setOnClickListener(mCallback38);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.submitButton.setVisibility(modeInputModeSystemSettingsPinLockFragmentModeVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;

        // This is the only callback, so sourceId is not checked; a null listener ignores the
        // click.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {

            clickListener.onClick(callbackArg_0);
        }
    }
}
