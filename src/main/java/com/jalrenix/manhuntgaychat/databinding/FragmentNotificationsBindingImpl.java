/*
 * Keeps the notifications screen's two panels in step with the view model's visible flag. When the
 * flag is true the container is shown and the notification list is hidden; when it is false the
 * reverse happens. Setting the view model, or a change to its ObservableBoolean, sets bits in
 * mDirtyFlags under the object's lock and asks for a rebind. executeBindings later takes and
 * clears those bits, re-reads the flag, re-registers the observable in slot 0 and applies both
 * visibilities.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrenix.manhuntgaychat.mvvm.viewmodel.NotificationsViewModel;

public class FragmentNotificationsBindingImpl extends FragmentNotificationsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // dirty bits: 0x1 viewModel.visible, 0x2 viewModel, 0x4 full rebind
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;

    public FragmentNotificationsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for three slots: index 0 is the root RelativeLayout, 1 the RecyclerView
        // and 2 the LinearLayout, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentNotificationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, giving the single observable slot that
        // updateRegistration(0, ...) uses for viewModel.visible.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[1]
            );
        this.container.setTag(null);
        this.notificationList.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings run with the full-rebind bit, so both views get a
        // visibility even before any view model is set.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26 is the id of the viewModel variable
        if (26 == variableId) {
            setViewModel((NotificationsViewModel) variable);
        }
        else {
            // Unknown ids return false so the caller can tell this binding has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NotificationsViewModel ViewModel) {
        this.mViewModel = ViewModel;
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
                return onChangeViewModelVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisible(ObservableBoolean ViewModelVisible, int fieldId) {
        // Field id 0 is how an ObservableBoolean reports a new value; any other id returns false
        // and asks for no rebind.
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
            // Copying and clearing under the lock means a change arriving during this pass sets
            // fresh bits and gets a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NotificationsViewModel viewModel = mViewModel;
        ObservableBoolean viewModelVisible = null;
        boolean viewModelVisibleGetJavaLangObjectNull = false;
        int containerVisibility = 0;
        int notificationListVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.visible
                    viewModelVisible = viewModel.getVisible();
                }
                updateRegistration(0, viewModelVisible);


                // With no view model or no observable, the flag stays false, so the list is shown
                // and the container hidden.
                if (viewModelVisible != null) {
                    // read viewModel.visible.get()
                    viewModelVisibleGetJavaLangObjectNull = viewModelVisible.get();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    // mark which visibility branch was taken
                    if(viewModelVisibleGetJavaLangObjectNull) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }


                // read viewModel.visible.get() ? View.VISIBLE : View.GONE
                containerVisibility = ((viewModelVisibleGetJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
                // read viewModel.visible.get() ? View.GONE : View.VISIBLE
                notificationListVisibility = ((viewModelVisibleGetJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
        }
        // Example: visible true gives container VISIBLE and list GONE; visible false gives
        // container GONE and list VISIBLE. Any one of the three bits reapplies both.
        if ((dirtyFlags & 0x7L) != 0) {

            this.container.setVisibility(containerVisibility);
            this.notificationList.setVisibility(notificationListVisibility);
        }
    }
}
