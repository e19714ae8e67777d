/*
 * Binds the main activity's views. mapBindings places the root DrawerLayout in slot 0 and the five
 * views listed by id in slots 1 to 5, and the constructor passes these to the parent's public
 * fields. The root is kept as the parent's drawerLayout field, so there is no private view field.
 * With no variables and no observed fields, state comes down to one dirty bit that invalidateAll
 * sets and executeBindings clears.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.jalrenix.manhuntgaychat.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots by id: 1 action bar container, 2 fragment container, 3 banner, 4 left drawer, 5
        // right drawer. Slot 0 is the root and needs no entry.
        sViewsWithIds.put(R.id.actionBarContainer, 1);
        sViewsWithIds.put(R.id.fragmentContainer, 2);
        sViewsWithIds.put(R.id.mopubBanner, 3);
        sViewsWithIds.put(R.id.navLeft, 4);
        sViewsWithIds.put(R.id.navRight, 5);
    }
    // dirty flags: 0x1 full rebind
    private long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus the five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are slots 1, 0, 2, 3, 4, 5, with the root second to match the drawerLayout
        // position among the fields.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (DrawerLayout) bindings[0]
            , (FrameLayout) bindings[2]
            , (FrameLayout) bindings[3]
            , (NavigationView) bindings[4]
            , (NavigationView) bindings[5]
            );
        // drawerLayout exists only after super returns, which is why its tag is cleared here.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Resets to the full-rebind bit alone, then asks for a pass.
            mDirtyFlags = 0x1L;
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
        return variableSet;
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
            // Clearing here is the entire pass, since no view value depends on data.
            mDirtyFlags = 0;
        }
    }
}
