/*
 * Creates the binding. mapBindings fills a five-slot array: slot 0 is the root, slot 1 the tagged
 * layout holding the included menu-icon binding in slot 2, and slots 3 and 4 the title and spacer
 * found through viewIdMap. Dirty state is the dirtyFlags bitmask, guarded by the instance lock,
 * and every refresh path also drives the included binding so it stays in step with this one. No
 * variables are declared, so a rebind only clears the flags and runs the included binding.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.lifecycle.LifecycleOwner;

import com.jalrenix.manhuntgaychat.R;

public class AbNotificationsBindingImpl extends AbNotificationsBinding  {

    @Nullable
    private static final IncludedLayouts includedLayouts;

    static {
        // The 5 must agree with the slot count given to mapBindings below, since both describe the
        // same bindings array.
        includedLayouts = new IncludedLayouts(5);
        includedLayouts.setIncludes(1, 
                        new String[]{"item_layout_menu_icon"},
                        new int[]{2},
                        new int[]{R.layout.item_layout_menu_icon});
    }

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.title, 3);
        viewIdMap.put(R.id.spaceRight, 4);
    }

    private long dirtyFlags = -1L;

    @NonNull
    private final RelativeLayout rootView;

    public AbNotificationsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    private AbNotificationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (ItemLayoutMenuIconBinding) bindings[2],
                (RelativeLayout) bindings[1],
                (Space) bindings[4],
                (AppCompatTextView) bindings[3]
                );

        setContainedBinding(this.menuIconLayout);

        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        // rootLayout is found by its tag rather than by id, since viewIdMap has no entry for it,
        // so that tag is cleared here once mapping is done.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        menuIconLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included binding alone is enough to report pending work, even
        // when this binding's own flags are zero.
        if (menuIconLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        menuIconLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included menu-icon binding, the single observed field
                // declared by the localFieldCount of 1 passed to the base constructor.
                return onMenuIconChanged((ItemLayoutMenuIconBinding) object, fieldId);
        }
        return false;
    }
    private boolean onMenuIconChanged(ItemLayoutMenuIconBinding MenuIconChanged, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(menuIconLayout);
    }
    /* flag mapping
        flag 0 (0x1L): menuIconLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
