/*
 * Binds a settings row with a switch in both directions: setChecked and setText drive the switch
 * and the title, and a flip of the switch feeds its state back through setChecked. The inverse
 * listener is installed on the full rebind and calls setChecked only when the switch differs from
 * mChecked, which stops a loop between view and field. Each setter marks its bit and schedules a
 * pass; executeBindings takes the bits under the lock and writes just the parts they cover.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class VhSystemSettingsSwitchBindingImpl extends VhSystemSettingsSwitchBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id: the root, title and switch are all reached through slots 0, 1
        // and 2 that mapBindings fills.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    private InverseBindingListener settingSwitchAndroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of checked
            boolean callbackArg_0 = settingSwitch.isChecked();
            // Example: mChecked is false and the user turns the switch on; true differs, so
            // setChecked(true) runs, and the next pass sets the switch to true again, but
            // CompoundButtonBindingAdapter.setChecked skips a value the button already has, so no
            // second change event fires.
            if (callbackArg_0 != mChecked) {
                setChecked(callbackArg_0);
            }
        }
    };
    // dirty flags: 0x1 checked, 0x2 text, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public VhSystemSettingsSwitchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private VhSystemSettingsSwitchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Switch) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.settingSwitch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            // The cast unboxes the value, so it must be a non-null Boolean.
            setChecked((boolean) variable);
        }
        else if (21 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChecked(boolean checked) {
        this.mChecked = checked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable String text) {
        this.mText = text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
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
            mDirtyFlags = 0;
        }
        boolean checked = mChecked;
        String text = mText;
        if ((dirtyFlags & 0x5L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.settingSwitch, checked);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // With a null OnCheckedChangeListener, only the inverse listener is told when the
            // switch changes.
            CompoundButtonBindingAdapter.setListeners(this.settingSwitch, (CompoundButton.OnCheckedChangeListener) null, settingSwitchAndroidCheckedAttrChanged);
        }
        // 0x6 is text plus full rebind, while 0x5 above is checked plus full rebind, so a text
        // change alone leaves the switch untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, text);
        }
    }
}
