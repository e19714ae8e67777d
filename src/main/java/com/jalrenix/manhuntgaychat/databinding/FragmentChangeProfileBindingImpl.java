/*
 * Implements the change-profile binding for a root ConstraintLayout that includes the
 * toolbar_change_profile layout. Invalidation, pending checks and the lifecycle owner are all
 * forwarded to the included toolbar binding, and each pass runs its bindings too. Setting the view
 * model marks a dirty bit. executeBindings hands the view model to the toolbar as its controller
 * before running the toolbar's own bindings.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.changeprofile.ChangeProfileViewModel;

public class FragmentChangeProfileBindingImpl extends FragmentChangeProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root and holds the include, 1 is the toolbar binding, and 2 and 3
        // are the tab layout and pager found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_change_profile"},
            new int[] {1},
            new int[] {R.layout.toolbar_change_profile});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.pager, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentChangeProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentChangeProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 reserves slot 0 for the toolbar binding, which onFieldChange sees as
        // localFieldId 0.
        super(bindingComponent, root, 1
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (com.jalrenix.manhuntgaychat.databinding.ToolbarChangeProfileBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only the full-rebind bit; 0x6 contains it, so the next pass passes the
                // view model to the toolbar. Invalidating the toolbar makes its own views rebind
                // as well.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the included toolbar also counts as pending for this binding.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same owner as this one.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26 is the view model id; any other id returns false and changes nothing.
        if (26 == variableId) {
            setViewModel((ChangeProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChangeProfileViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.jalrenix.manhuntgaychat.databinding.ToolbarChangeProfileBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarChangeProfileBinding Toolbar, int fieldId) {
        // Only fieldId 0 marks 0x1. No branch below tests that bit, but the rebind it triggers
        // still runs the toolbar's bindings.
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
        com.jalrenix.manhuntgaychat.mvvm.viewmodel.changeprofile.ChangeProfileViewModel viewModel = this.viewModel;

        // 0x6 is a view model change or a full rebind; a pass caused only by the toolbar bit skips
        // setController.
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbar.setController(viewModel);
        }
        // Runs on every pass, after setController, so the toolbar binds with the controller just
        // set.
        executeBindingsOn(toolbar);
    }
    // dirty flags: 0x1 toolbar, 0x2 viewModel, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
