/*
 * Binds a choice row: the title from setText, and a check icon that is VISIBLE while the
 * ObservableBoolean from setToggleState holds true and INVISIBLE otherwise. Unlike the plain
 * setters, the ObservableBoolean is watched in local field slot 0, so calling set on it from
 * elsewhere marks bit 0x1 and schedules a pass with no setter call. Each such pass re-registers
 * the current ObservableBoolean before reading it, which moves the watch to a replacement object
 * and drops it for null.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class VhSystemSettingsToggleBindingImpl extends VhSystemSettingsToggleBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // All three views come from slots that mapBindings fills: 0 the root, 1 the title, 2 the
        // check icon.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // dirty flags: 0x1 toggleStateValue, 0x2 text, 0x4 toggleState, 0x8 full rebind
    private long mDirtyFlags = -1L;

    public VhSystemSettingsToggleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private VhSystemSettingsToggleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the one slot that updateRegistration(0, ...) uses for
        // toggleState.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.checkIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (21 == variableId) {
            setText((String) variable);
        }
        else if (22 == variableId) {
            setToggleState((ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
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
    public void setToggleState(@Nullable ObservableBoolean toggleState) {
        this.mToggleState = toggleState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToggleStateValue((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToggleStateValue(ObservableBoolean ToggleStateValue, int fieldId) {
        // ObservableBoolean.set reports its change with field id 0, the id for the whole object;
        // returning true tells the base class a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        String text = mText;
        ObservableBoolean toggleState = mToggleState;
        boolean toggleStateGet = false;
        int checkIconVisibility = 0;
        // 0xd is the value bit, the reference bit and full rebind. Example: toggleState.set(true)
        // on the current object gives flags 0x1, so the icon becomes VISIBLE; a text change alone
        // gives 0x2 and skips this block.
        if ((dirtyFlags & 0xdL) != 0) {
            updateRegistration(0, toggleState);
            if (toggleState != null) {
                // read toggleState.get()
                toggleStateGet = toggleState.get();
            }
            // INVISIBLE keeps the icon's space in the layout when unchecked; a null toggleState
            // counts as unchecked.
            checkIconVisibility = toggleStateGet ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, text);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.checkIcon.setVisibility(checkIconVisibility);
        }
    }
}
