/*
 * Binds the profile screen that contains the profile_top and profile_bottom layouts plus a loading
 * overlay. The screen's click listener and view model are forwarded to both child bindings during
 * executeBindings, and the overlay is shown while the view model's isLoading() observable is true.
 * invalidateAll, hasPendingBindings and setLifecycleOwner all cascade to the children. Each rebind
 * ends by running the children's pending bindings, after the new values have been pushed to them.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jalrenix.manhuntgaychat.R;

public class ProfileFragmentBindingImpl extends ProfileFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The included layouts hang off the root (index 0). profile_top and profile_bottom are
        // stored at binding indices 2 and 3, the slots the constructor casts to child bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0
            , new String[] {"profile_top", "profile_bottom"}
            , new int[] {2, 3}
            , new int[] {R.layout.profile_top,
                R.layout.profile_bottom});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    private final com.jalrenix.manhuntgaychat.mvvm.view.component.views.RelativeLayoutDisabledTouches loadingLayout;

    public ProfileFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 slots are the root, the loading layout and the two included bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProfileFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 local fields are the isLoading observable (id 0) and the two child bindings (ids 1
        // and 2), matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.jalrenix.manhuntgaychat.databinding.ProfileBottomBinding) bindings[3]
            , (com.jalrenix.manhuntgaychat.databinding.ProfileTopBinding) bindings[2]
            );
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.loadingLayout = (com.jalrenix.manhuntgaychat.mvvm.view.component.views.RelativeLayoutDisabledTouches) bindings[1];
        this.loadingLayout.setTag(null);
        // Links each child binding to this one as its container. The children's bindings are then
        // run from this binding's executeBindingsOn calls.
        setContainedBinding(this.profileBottom);
        setContainedBinding(this.profileTop);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit. It is included in masks 0x31, 0x28 and 0x30, so
                // every block runs.
                mDirtyFlags = 0x20L;
        }
        // The children are invalidated too, so a full rebind also refreshes everything they show.
        profileTop.invalidateAll();
        profileBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in either child counts as pending here, even when this binding's own
        // flags are clear.
        if (profileTop.hasPendingBindings()) {
            return true;
        }
        if (profileBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // binding variable ids: 6 = click listener, 26 = view model
        if (6 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (26 == variableId) {
            setViewModel((com.jalrenix.manhuntgaychat.mvvm.viewmodel.custom.IProfileInnerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // 0x8 reruns only the 0x28 block, which gives the listener to both children without
            // recomputing the loading state.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.jalrenix.manhuntgaychat.mvvm.viewmodel.custom.IProfileInnerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of masks 0x31 and 0x30. A new view model re-reads isLoading(),
            // re-registers it, and passes the view model to both children.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The children receive the same owner, since they take part in this binding's rebinds.
        profileTop.setLifecycleOwner(lifecycleOwner);
        profileBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeProfileTop((com.jalrenix.manhuntgaychat.databinding.ProfileTopBinding) object, fieldId);
            case 2 :
                return onChangeProfileBottom((com.jalrenix.manhuntgaychat.databinding.ProfileBottomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the loading state dirty. Other field
        // ids return false, so no rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileTop(com.jalrenix.manhuntgaychat.databinding.ProfileTopBinding ProfileTop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // The change is recorded and true is returned so a rebind is scheduled, and
                    // that rebind ends by running executeBindingsOn for both children.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileBottom(com.jalrenix.manhuntgaychat.databinding.ProfileBottomBinding ProfileBottom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            // Taking and clearing the flags under the lock makes concurrent setter calls set bits
            // for the next pass rather than being dropped.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        boolean viewModelIsLoading = false;
        com.jalrenix.manhuntgaychat.mvvm.viewmodel.custom.IProfileInnerViewModel viewModel = mViewModel;
        int viewModelIsLoading1ViewVisibleViewGone = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsLoading1 = null;

        // 0x31 covers a change of the isLoading observable (0x1), a new view model (0x10) and a
        // full rebind (0x20).
        if ((dirtyFlags & 0x31L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isLoading()
                    viewModelIsLoading1 = viewModel.isLoading();
                }
                // Registers the current isLoading() observable as local field 0, replacing the
                // previous one, so its set() calls come back through onChangeViewModelIsLoading.
                updateRegistration(0, viewModelIsLoading1);


                // read viewModel.isLoading().get()
                viewModelIsLoading = ViewDataBinding.safeUnbox((viewModelIsLoading1 != null) ? viewModelIsLoading1.get() : null);
            if((dirtyFlags & 0x31L) != 0) {
                if(viewModelIsLoading) {
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read viewModel.isLoading() ? View.VISIBLE : View.GONE
                viewModelIsLoading1ViewVisibleViewGone = ((viewModelIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.loadingLayout.setVisibility(viewModelIsLoading1ViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // One listener instance is shared: the bottom binding takes it through setClickHandler
            // and the top binding through setClickListener. Each setter marks the child dirty.
            this.profileBottom.setClickHandler(clickListener);
            this.profileTop.setClickListener(clickListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.profileBottom.setViewModel(viewModel);
            this.profileTop.setViewModel(viewModel);
        }
        // Children run last, so they bind with the listener and view model set just above in this
        // same pass.
        executeBindingsOn(profileTop);
        executeBindingsOn(profileBottom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
