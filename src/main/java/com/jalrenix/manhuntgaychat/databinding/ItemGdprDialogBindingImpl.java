/*
 * Writes the provider's name into the row's text view through a dirty-flag cycle: setPolicy or
 * invalidateAll set bits in mDirtyFlags and request a rebind, and executeBindings later takes and
 * clears those bits under the lock. The check box is only captured by id; nothing here binds its
 * state.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.additional.gdpr.policy.gdpr.BaseGDPRProvider;

public class ItemGdprDialogBindingImpl extends ItemGdprDialogBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the check box is found by id, at index 2; the root and text view fill indices 0 and
        // 1 of the three-slot array.
        sViewsWithIds.put(R.id.checkBox, 2);
    }
    // dirty flags: 0x1 policy, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public ItemGdprDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemGdprDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatCheckBox) bindings[2]
            , (LinearLayout) bindings[0]
            , (AppCompatTextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        // Only id 5 is handled, the same id setPolicy notifies; any other id returns false.
        if (5 == variableId) {
            setPolicy((BaseGDPRProvider) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPolicy(@Nullable BaseGDPRProvider policy) {
        this.mPolicy = policy;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
            // Taking and clearing the bits in one locked step means a setPolicy during this pass
            // sets its bit afterwards and is handled by the next pass, not lost.
            mDirtyFlags = 0;
        }
        BaseGDPRProvider policy = mPolicy;
        String policyName = null;
        // Mask 0x3 covers the policy and full-rebind bits: after setPolicy the flags are 0x1, 0x1
        // & 0x3 is nonzero, so the name is read; a null provider leaves policyName null for the
        // text view.
        if ((dirtyFlags & 0x3L) != 0) {
            if (policy != null) {
                policyName = policy.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView, policyName);
        }
    }
}
