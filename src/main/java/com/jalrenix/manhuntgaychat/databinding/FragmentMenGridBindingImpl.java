/*
 * Binds the men grid screen to a MenGridViewModel and a click handler, and keeps the set-location
 * button's visibility tied to the view model's ObservableBoolean. Replacing the view model, or a
 * change in that observable, sets a dirty bit and leads to executeBindings. That pass re-registers
 * the observable, reads it and shows or hides the button. The click handler is attached
 * separately, so changing it does not re-read the observable.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.MenGridViewModel;

public class FragmentMenGridBindingImpl extends FragmentMenGridBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 are found by id only; slot 1 is the tagged set-location button and slot 0
        // the root RelativeLayout.
        sViewsWithIds.put(R.id.swipeRefresh, 2);
        sViewsWithIds.put(R.id.menList, 3);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // dirty flags: 0x1 viewModelLocationButtonVisible, 0x2 viewModel, 0x4 clickHandler, 0x8 full rebind
    private long mDirtyFlags = -1L;

    public FragmentMenGridBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentMenGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves one observable slot, index 0, used for viewModel.locationButtonVisible.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[3]
            , (AppCompatButton) bindings[1]
            , (SwipeRefreshLayout) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setLocationBtn.setTag(null);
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
        if (26 == variableId) {
            setViewModel((MenGridViewModel) variable);
        }
        else if (6 == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MenGridViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only registered observable, so other ids fall through to false.
            case 0 :
                return onChangeViewModelLocationButtonVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLocationButtonVisible(ObservableBoolean ViewModelLocationButtonVisible, int fieldId) {
        // Field id 0 means the whole value changed, which is how an ObservableBoolean reports set,
        // and returning true lets the base class schedule a rebind. For example, the observable
        // becomes true and 0x1 is set. The next pass shows the button but skips the listener,
        // because 0x1 & 0xc is 0.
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
        MenGridViewModel viewModel = mViewModel;
        View.OnClickListener clickHandler = mClickHandler;
        ObservableBoolean viewModelLocationButtonVisible = null;
        boolean viewModelLocationButtonVisibleGet = false;
        int setLocationBtnVisibility = 0;
        // 0xb covers the observable (0x1), a new view model (0x2) and a full rebind (0x8).
        if ((dirtyFlags & 0xbL) != 0) {
            if (viewModel != null) {
                // read viewModel.locationButtonVisible
                viewModelLocationButtonVisible = viewModel.getLocationButtonVisible();
            }
            // Called even with null, so that a replaced or removed view model's observable is
            // unregistered and the new one, if any, is listened to.
            updateRegistration(0, viewModelLocationButtonVisible);
            if (viewModelLocationButtonVisible != null) {
                viewModelLocationButtonVisibleGet = viewModelLocationButtonVisible.get();
            }
            // A null view model or a null observable leaves the flag false, so the button is GONE
            // rather than just invisible.
            setLocationBtnVisibility = viewModelLocationButtonVisibleGet ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.setLocationBtn.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.setLocationBtn.setVisibility(setLocationBtnVisibility);
        }
    }
}
