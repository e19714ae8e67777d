/*
 * Binds one settings row: when the entry or view model changes, executeBindings asks the view
 * model for the title, the value and whether a title exists, and writes them to the two text
 * views. The row's click listener is attached on the full rebind that the constructor triggers and
 * reads the current listener and entry at tap time, so replacing either needs no view update. Each
 * setter stores its field, sets its dirty bit, notifies its property id and requests a rebind; the
 * pass takes and clears all bits under the lock.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.listeners.ISystemSettingsListener;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.SystemSettingsViewModel;

public class VhSystemSettingsDataBindingImpl extends VhSystemSettingsDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the arrow needs an id lookup and takes slot 3; slots 0 to 2 hold the root, title
        // and value that the pass writes to.
        sViewsWithIds.put(R.id.rightArrowVhSystemSettingsData, 3);
    }
    // listeners
    @NonNull
    private final View.OnClickListener mRowCallback = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Reads the variables at click time; a null listener makes the tap do nothing.
            ISystemSettingsListener listener = mListener;
            if (listener != null) {
                listener.onSettingsLoaded(mSettingsData);
            }
        }
    };
    // dirty flags: 0x1 settingsData, 0x2 listener, 0x4 viewModel, 0x8 full rebind
    private long mDirtyFlags = -1L;

    public VhSystemSettingsDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private VhSystemSettingsDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (RelativeLayout) bindings[0]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the full-rebind bit is set; the -1 start value is replaced before any pass
            // reads it, so the first pass sees 0x8 plus whatever bits setters add in the meantime.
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
        // 19, 10 and 26 are the property ids of settingsData, listener and viewModel; each setter
        // also passes its id to notifyPropertyChanged.
        if (19 == variableId) {
            setSettingsData((SystemSettingsViewModel.SystemSettingsData) variable);
        }
        else if (10 == variableId) {
            setListener((ISystemSettingsListener) variable);
        }
        else if (26 == variableId) {
            setViewModel((SystemSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSettingsData(@Nullable SystemSettingsViewModel.SystemSettingsData settingsData) {
        this.mSettingsData = settingsData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable ISystemSettingsListener listener) {
        this.mListener = listener;
        synchronized(this) {
            // Bit 0x2 falls outside both masks the pass tests (0xd and 0x8), so a new listener
            // changes no view; the click callback picks it up on the next tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable SystemSettingsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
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
            mDirtyFlags = 0;
        }
        SystemSettingsViewModel.SystemSettingsData settingsData = mSettingsData;
        ISystemSettingsListener listener = mListener;
        SystemSettingsViewModel viewModel = mViewModel;
        String viewModelDataTitle = null;
        String viewModelDataValue = null;
        int titleTextVisibility = 0;
        // 0xd covers settingsData, viewModel and full rebind. Example: setSettingsData alone
        // leaves flags 0x1, and 0x1 & 0xd is 1, so title and value are looked up again.
        if ((dirtyFlags & 0xdL) != 0) {
            boolean viewModelHasTitle = false;
            // Both values are needed; if either is null, both texts are set to null and the title
            // is GONE.
            if (viewModel != null && settingsData != null) {
                // read viewModel.getDataTitle(settingsData), viewModel.getDataValue(settingsData)
                viewModelDataTitle = viewModel.getDataTitle(settingsData);
                viewModelDataValue = viewModel.getDataValue(settingsData);
                viewModelHasTitle = viewModel.hasTitle(settingsData);
            }
            titleTextVisibility = viewModelHasTitle ? View.VISIBLE : View.GONE;
        }
        // Attached only when the full-rebind bit is set, which the constructor's invalidateAll
        // guarantees for the first pass.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(mRowCallback);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelDataTitle);
            this.titleText.setVisibility(titleTextVisibility);
            TextViewBindingAdapter.setText(this.valueText, viewModelDataValue);
        }
    }
}
