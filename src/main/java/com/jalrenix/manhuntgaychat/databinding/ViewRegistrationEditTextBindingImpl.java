/*
 * Binds the inside of a RegistrationEditText in both directions. The enclosing view's data, hint,
 * input type, max lines and success flag flow into the input and the success icon, and text typed
 * into the input flows back into data. setEditText raises one bit that makes all five observables
 * be re-read. Each observable, watched in slots 0 to 4, raises only its own bit through
 * onFieldChange. A text watcher set up in the constructor carries edits back, and executeBindings
 * updates only the views whose inputs changed.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText;

public class ViewRegistrationEditTextBindingImpl extends ViewRegistrationEditTextBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the input layout needs an id. The input and the success icon are found by their
        // binding tags in slots 1 and 2.
        sViewsWithIds.put(R.id.inputLayout, 3);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    // listeners
    private InverseBindingListener inputAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of editText.data.get(): typed text goes back into the enclosing view's data field.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(input);
            RegistrationEditText editText = mEditText;
            // With no enclosing view or no data field, typed text stays on screen but is stored
            // nowhere.
            ObservableField<String> editTextData = editText != null ? editText.getData() : null;
            if (editTextData != null) {
                // Setting data fires onChangeEditTextData and schedules a rebind that writes the
                // same text back; see the setText step in executeBindings.
                editTextData.set(callbackArg_0);
            }
        }
    };
    // dirty flags: 0x1 editTextData, 0x2 editTextHint, 0x4 editTextInputType, 0x8 editTextMaxLines, 0x10 editTextShowSuccess, 0x20 editText, 0x40 full rebind
    private long mDirtyFlags = -1L;

    public ViewRegistrationEditTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewRegistrationEditTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, one for each field of the enclosing view read
        // in executeBindings.
        super(bindingComponent, root, 5
            , (TextInputEditText) bindings[1]
            , (TextInputLayout) bindings[3]
            , (AppCompatImageView) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.input.setTag(null);
        this.successIcon.setTag(null);
        setRootTag(root);
        // The watcher goes on at construction, before any outer binding adds its own listener to the
        // input, so the data field is already updated when that listener reads it.
        TextViewBindingAdapter.setTextWatcher(this.input, null, null, null, inputAndroidTextAttrChanged);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 25 is accepted; every other id returns false.
        if (25 == variableId) {
            setEditText((RegistrationEditText) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEditText(@Nullable RegistrationEditText editText) {
        this.mEditText = editText;
        synchronized(this) {
            // 0x20 is part of every mask in executeBindings, so a new enclosing view re-reads and
            // re-registers all five observables.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls below: 0 is data, 1 hint, 2 input type,
        // 3 max lines and 4 success.
        switch (localFieldId) {
            case 0 :
                return onChangeEditTextData((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeEditTextHint((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeEditTextInputType((ObservableInt) object, fieldId);
            case 3 :
                return onChangeEditTextMaxLines((ObservableInt) object, fieldId);
            case 4 :
                return onChangeEditTextShowSuccess((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEditTextData(ObservableField<String> EditTextData, int fieldId) {
        // Field id 0 marks a change of the whole observable, which is what set reports on these
        // types. Other ids are ignored and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEditTextHint(ObservableField<String> EditTextHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEditTextInputType(ObservableInt EditTextInputType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEditTextMaxLines(ObservableInt EditTextMaxLines, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEditTextShowSuccess(ObservableBoolean EditTextShowSuccess, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock means a change that arrives while this runs sets fresh bits
            // for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        RegistrationEditText editText = mEditText;
        ObservableField<String> editTextData = null;
        ObservableField<String> editTextHint = null;
        ObservableInt editTextInputType = null;
        ObservableInt editTextMaxLines = null;
        ObservableBoolean editTextShowSuccess = null;
        String editTextDataGet = null;
        String editTextHintGet = null;
        // These defaults stand when the enclosing view or an observable is null: no text, no hint,
        // and a false success flag that hides the icon.
        int editTextInputTypeGet = 0;
        int editTextMaxLinesGet = 0;
        boolean editTextShowSuccessGet = false;
        int successIconVisibility = 0;
        // Each mask is the field's own bit plus 0x20 and 0x40. For example, a hint change sets
        // 0x2, so only the 0x62 blocks run and the text, input type, max lines and icon stay
        // untouched.
        if ((dirtyFlags & 0x61L) != 0) {
            if (editText != null) {
                editTextData = editText.getData();
            }
            // Registering points slot 0 at the current data field, or clears it when there is
            // none, so only the current view's changes are heard.
            updateRegistration(0, editTextData);
            if (editTextData != null) {
                editTextDataGet = editTextData.get();
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {
            if (editText != null) {
                editTextHint = editText.getHint();
            }
            updateRegistration(1, editTextHint);
            if (editTextHint != null) {
                editTextHintGet = editTextHint.get();
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {
            if (editText != null) {
                editTextInputType = editText.getInputType();
            }
            updateRegistration(2, editTextInputType);
            if (editTextInputType != null) {
                editTextInputTypeGet = editTextInputType.get();
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {
            if (editText != null) {
                editTextMaxLines = editText.getMaxLines();
            }
            updateRegistration(3, editTextMaxLines);
            if (editTextMaxLines != null) {
                editTextMaxLinesGet = editTextMaxLines.get();
            }
        }
        if ((dirtyFlags & 0x70L) != 0) {
            if (editText != null) {
                editTextShowSuccess = editText.getShowSuccess();
            }
            updateRegistration(4, editTextShowSuccess);
            if (editTextShowSuccess != null) {
                editTextShowSuccessGet = editTextShowSuccess.get();
            }
            successIconVisibility = editTextShowSuccessGet ? View.VISIBLE : View.GONE;
        }
        // Input type and max lines are skipped when there is no enclosing view. Setting a null
        // view therefore keeps the input's last type and line limit instead of applying the
        // default 0.
        if ((dirtyFlags & 0x64L) != 0 && editText != null) {
            // Set before the text so that a password type applies to the text as it is shown.
            this.input.setInputType(editTextInputTypeGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // setText skips the update when the contents already match, which keeps the cursor in
            // place while the user types.
            TextViewBindingAdapter.setText(this.input, editTextDataGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.input.setHint(editTextHintGet);
        }
        if ((dirtyFlags & 0x68L) != 0 && editText != null) {
            this.input.setMaxLines(editTextMaxLinesGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // Visibility follows the success flag: VISIBLE when it is true, GONE when it is false
            // or missing.
            this.successIcon.setVisibility(successIconVisibility);
        }
    }
}
