/*
 * Builds the list action bar binding from a view tree that is already inflated. mapBindings fills
 * an eight-slot array, the private constructor casts each slot into the parent's fields, and the
 * included menu-icon binding is attached as a child. A long of dirty bits, guarded by
 * synchronized(this), records pending work. Invalidation, pending checks, the lifecycle owner and
 * the rebind pass are each also passed on to the child.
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
import androidx.lifecycle.LifecycleOwner;

import com.jalrenix.manhuntgaychat.R;

public class AbListBindingImpl extends AbListBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 8 counts slots 0 to 7: 0 is the root RelativeLayout, 1 is the LinearLayout holding
        // the include, 2 is the included binding, and 3 to 7 are the views found by id below.
        // mapBindings must get the same count.
        sIncludes = new IncludedLayouts(8);
        // The include sits inside slot 1, and its binding goes into slot 2, built from
        // item_layout_menu_icon. The three arrays run in parallel, one entry per include.
        sIncludes.setIncludes(1,
            new String[] {"item_layout_menu_icon"},
            new int[] {2},
            new int[] {R.layout.item_layout_menu_icon});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.stateCheckerBlock, 4);
        sViewsWithIds.put(R.id.sortTypeUsername, 5);
        sViewsWithIds.put(R.id.sortTypeTime, 6);
        sViewsWithIds.put(R.id.btnRightMenu, 7);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    // dirty flags: 0x1 menuIconLayout, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public AbListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AbListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (AppCompatImageButton) bindings[7]
            , (ItemLayoutMenuIconBinding) bindings[2]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[5]
            , (LinearLayout) bindings[4]
            , (AppCompatTextView) bindings[3]
            );
        // Makes this binding the child's container, so rebind requests from the child go through
        // this binding. It must come after super, because menuIconLayout is only assigned there.
        setContainedBinding(this.menuIconLayout);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Comes last, so the first rebind is queued only after every field, the child included,
        // has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Cascades, so the included layout is rebound on the same next pass.
        menuIconLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock. A child with pending work makes the whole binding count as
        // pending even when this binding's own bits are zero.
        if (menuIconLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            // Slot 0 is the only observed field; the 1 passed to super as the local field count
            // reserves it.
            case 0 :
                return onChangeMenuIconLayout((ItemLayoutMenuIconBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMenuIconLayout(ItemLayoutMenuIconBinding MenuIconLayout, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which lets the caller queue a rebind. Any
        // other id is ignored and returns false.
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
            // Reads and zeroes the bits in one locked step, so a change that arrives during the
            // pass sets fresh bits and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings inside this pass.
        executeBindingsOn(menuIconLayout);
    }
}
