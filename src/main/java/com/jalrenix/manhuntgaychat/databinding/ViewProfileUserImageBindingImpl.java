/*
 * Binds one photo cell: a FrameLayout holding the image, a progress bar and a check icon, driven
 * by an ImageWithLoadBarViewModel and a click listener. Each setter stores its value, raises a
 * dirty bit and requests a rebind. The view model's loading and checked ObservableBooleans are
 * watched in slots 0 and 1 and raise their own bits through onFieldChange. executeBindings reads
 * and clears the bits, then updates only the views whose inputs changed.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

import com.jalrenix.manhuntgaychat.mvvm.viewmodel.ImageWithLoadBarViewModel;

public class ViewProfileUserImageBindingImpl extends ViewProfileUserImageBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings finds the child views by their binding tags instead. It
        // puts the image, progress bar and check icon in slots 1, 2 and 3.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    // dirty flags: 0x1 viewModelLoading, 0x2 viewModelChecked, 0x4 viewModel, 0x8 clickHandler, 0x10 full rebind
    private long mDirtyFlags = -1L;

    public ViewProfileUserImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewProfileUserImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves the two observable slots used by updateRegistration below.
        super(bindingComponent, root, 2
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[1]
            , (ProgressBar) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.image.setTag(null);
        this.progress.setTag(null);
        this.checkedIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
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
        // Any other id returns false, which tells the caller this layout has no such variable.
        if (26 == variableId) {
            setViewModel((ImageWithLoadBarViewModel) variable);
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
    public void setViewModel(@Nullable ImageWithLoadBarViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelChecked((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        // Field id 0 means the whole observable changed, which is what an ObservableBoolean
        // reports on set. Returning true makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelChecked(ObservableBoolean ViewModelChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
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
        ImageWithLoadBarViewModel viewModel = mViewModel;
        View.OnClickListener clickHandler = mClickHandler;
        ObservableBoolean viewModelLoading = null;
        ObservableBoolean viewModelChecked = null;
        // These defaults stand when the view model or its observable is null. Loading then reads
        // false, so the progress bar shows, and checked reads false, so the icon hides.
        boolean viewModelLoadingGet = false;
        boolean viewModelCheckedGet = false;
        int progressVisibility = 0;
        int checkedIconVisibility = 0;
        // 0x17 covers every bit that feeds the two visibilities. For example, a flip of loading
        // sets only 0x1, which passes 0x15 but not 0x16. The progress bar is recomputed, while the
        // check icon and the click listener are left alone.
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Registering before reading moves the listener from any old view model's
                // observable to the new one, or drops it when there is none. Later flips then
                // arrive in onFieldChange.
                updateRegistration(0, viewModelLoading);
                if (viewModelLoading != null) {
                    viewModelLoadingGet = viewModelLoading.get();
                }
                // read viewModel.loading.get() ? View.GONE : View.VISIBLE
                progressVisibility = viewModelLoadingGet ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x16L) != 0) {
                if (viewModel != null) {
                    // read viewModel.checked
                    viewModelChecked = viewModel.getChecked();
                }
                updateRegistration(1, viewModelChecked);
                if (viewModelChecked != null) {
                    viewModelCheckedGet = viewModelChecked.get();
                }
                checkedIconVisibility = viewModelCheckedGet ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // This runs only on a new handler or a full rebind. Passing a null handler clears the
            // image's listener.
            this.image.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.progress.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            this.checkedIcon.setVisibility(checkedIconVisibility);
        }
    }
}
