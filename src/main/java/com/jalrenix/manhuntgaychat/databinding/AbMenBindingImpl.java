/*
 * Builds the concrete binding. The constructor has ViewDataBinding.mapBindings walk the inflated
 * tree into a ten-slot array, using includedLayouts for the nested menu-icon binding and viewIdMap
 * for views located by id, then casts each slot into a base-class field. Pending-rebind state is
 * the dirtyFlags bitmask, read and written under the instance lock. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also act on the included binding,
 * so the two refresh together.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jalrenix.manhuntgaychat.R;

public class AbMenBindingImpl extends AbMenBinding  {

    @Nullable
    private static final IncludedLayouts includedLayouts;

    static {
        // The size 10 matches the slot count passed to mapBindings. The include entry says the
        // view in slot 1 (the buttons row) holds item_layout_menu_icon, whose binding lands in
        // slot 2.
        includedLayouts = new IncludedLayouts(10);
        includedLayouts.setIncludes(1, 
                        new String[]{"item_layout_menu_icon"},
                        new int[]{2},
                        new int[]{R.layout.item_layout_menu_icon});
    }

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Maps a view id to its slot in the bindings array; for example, R.id.btnGeoSearch goes to
        // slot 5, which the constructor casts into geoSearchButton.
        viewIdMap.put(R.id.root, 3);
        viewIdMap.put(R.id.btnLocationSearch, 4);
        viewIdMap.put(R.id.btnGeoSearch, 5);
        viewIdMap.put(R.id.title, 6);
        viewIdMap.put(R.id.btnNameSearch, 7);
        viewIdMap.put(R.id.btnRightMenu, 8);
        viewIdMap.put(R.id.view2, 9);
    }

    /**
     * Bit 0x1 records a change reported by the included binding and bit 0x2 a full invalidation.
     * It starts with every bit set until the constructor's invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final RelativeLayout rootView;

    public AbMenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }

    private AbMenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (AppCompatImageButton) bindings[5],
                (AppCompatImageButton) bindings[4],
                (AppCompatImageButton) bindings[7],
                (AppCompatImageButton) bindings[8],
                (ItemLayoutMenuIconBinding) bindings[2],
                (LinearLayout) bindings[1],
                (RelativeLayout) bindings[3],
                (AppCompatTextView) bindings[6],
                (View) bindings[9]
                );

        setContainedBinding(this.menuIconLayout);

        // Clears the tag that mapBindings used to find this view, leaving the tag free; rootView
        // gets the same treatment just below.
        this.buttonsLayout.setTag(null);
        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);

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
                return onMenuIconChanged((ItemLayoutMenuIconBinding) object, fieldId);
        }
        return false;
    }
    private boolean onMenuIconChanged(ItemLayoutMenuIconBinding MenuIconChanged, int fieldId) {
        switch (fieldId) {
            case 0:
                // Only field id 0 sets the 0x1 bit and returns true; any other id returns false,
                // telling the base class no rebind is needed.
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
