/*
 * Connects the preview layout to EditProfilePhotoManagerViewModel. It shows the model's photo path
 * in the preview image, mirrors three observable selection flags onto the three action views, and
 * sends taps on those views back to selectVisibility. Each observable is registered as a local
 * field, so a change to it sets one bit in mDirtyFlags through onFieldChange, and setting the
 * model sets another bit. executeBindings reads the bits, re-reads and re-registers only the
 * affected observables, then updates the matching views. The click listeners are created once and
 * attached only on a full invalidation.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.generated.callback.OnClickListener;
import com.jalrenix.manhuntgaychat.mvvm.helpers.ImageHelper;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.editprofile.EditProfilePhotoManagerViewModel;

public class FragmentEditProfilePreviewBindingImpl extends FragmentEditProfilePreviewBinding implements com.jalrenix.manhuntgaychat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    static {
        includedLayouts = null;
        viewIds = new android.util.SparseIntArray();
        // Only the title and description are found by id; slots 0 to 4 are the tagged views whose
        // tags the constructor clears.
        viewIds.put(R.id.titleFragmentEditProfilePreview, 5);
        viewIds.put(R.id.descriptionFragmentEditProfilePreview, 6);
    }

    @NonNull
    private final android.widget.ScrollView scrollView;
    @Nullable
    private final android.view.View.OnClickListener secondActionClickListener;
    @Nullable
    private final android.view.View.OnClickListener firstActionClickListener;
    @Nullable
    private final android.view.View.OnClickListener thirdActionClickListener;

    public FragmentEditProfilePreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, for slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIds));
    }
    private FragmentEditProfilePreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observables are watched: the photo path and the public, private and inactive flags,
        // registered as local fields 0 to 3 to match the onFieldChange cases. The flag named
        // description feeds the preview image, not the description text view in slot 6.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.jalrenix.manhuntgaychat.mvvm.view.component.views.SquareSimpleDraweeViewForW) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.firstAction.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.previewImage.setTag(null);
        this.secondAction.setTag(null);
        this.thirdAction.setTag(null);
        setRootTag(root);
        // listeners
        secondActionClickListener = new OnClickListener(this, 2);
        firstActionClickListener = new OnClickListener(this, 3);
        thirdActionClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-invalidation bit. Every mask in executeBindings includes it,
                // and it is the only bit that attaches the click listeners.
                mDirtyFlags = 0x20L;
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
        // 26 is the binding id of viewModel; any other id returns false.
        if (26 == variableId) {
            setViewModel((com.jalrenix.manhuntgaychat.mvvm.viewmodel.editprofile.EditProfilePhotoManagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalrenix.manhuntgaychat.mvvm.viewmodel.editprofile.EditProfilePhotoManagerViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of all four observable masks, so a new model makes every observable be
            // re-read and re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration in executeBindings: 0 path, 1
        // public, 2 private, 3 inactive.
        switch (localFieldId) {
            case 0 :
                return onDescriptionChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onFirstActionChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onSecondActionChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onThirdActionChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
    return false;
    }
    private boolean onDescriptionChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelDescription, int fieldId) {
        // Only fieldId 0, the id reported when the observable's whole value changes, marks the
        // bit; returning true tells the base class a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFirstActionChanged(androidx.databinding.ObservableBoolean ViewModelFirstAction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondActionChanged(androidx.databinding.ObservableBoolean ViewModelSecondAction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onThirdActionChanged(androidx.databinding.ObservableBoolean ViewModelThirdAction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under one lock keeps a change that arrives during the bind
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalrenix.manhuntgaychat.mvvm.viewmodel.editprofile.EditProfilePhotoManagerViewModel viewModel = this.viewModel;
        java.lang.String viewModelDescriptionGet = null;
        boolean viewModelFirstActionGet = false;
        boolean viewModelSecondActionGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelDescription = null;
        androidx.databinding.ObservableBoolean viewModelFirstAction = null;
        boolean viewModelThirdActionGet = false;
        androidx.databinding.ObservableBoolean viewModelSecondAction = null;
        androidx.databinding.ObservableBoolean viewModelThirdAction = null;

        // 0x3f covers every bit; with none set, only the view updates below are checked, and they
        // are skipped too.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is the path bit, the model bit and the full bit. For example, a change to the
            // photo path alone sets 0x1, so only this block and the image update run.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.getPhotoPath();
                    }
                    // Runs even when the observable is null, so the one from a replaced or cleared
                    // model stops being watched.
                    updateRegistration(0, viewModelDescription);


                    // With no model or no observable, the path stays null and is passed to the
                    // image view as null.
                    if (viewModelDescription != null) {
                        // read viewModel.description.get()
                        viewModelDescriptionGet = viewModelDescription.get();
                    }
            }
            // 0x32 is the public-flag bit plus the model and full bits.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.firstAction
                        viewModelFirstAction = viewModel.getPublicSelected();
                    }
                    updateRegistration(1, viewModelFirstAction);


                    // A missing observable leaves the value false, so the action is shown as not
                    // selected.
                    if (viewModelFirstAction != null) {
                        // read viewModel.firstAction.get()
                        viewModelFirstActionGet = viewModelFirstAction.get();
                    }
            }
            // 0x34 is the private-flag bit plus the model and full bits.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.secondAction
                        viewModelSecondAction = viewModel.getPrivateSelected();
                    }
                    updateRegistration(2, viewModelSecondAction);


                    if (viewModelSecondAction != null) {
                        // read viewModel.secondAction.get()
                        viewModelSecondActionGet = viewModelSecondAction.get();
                    }
            }
            // 0x38 is the inactive-flag bit plus the model and full bits.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.thirdAction
                        viewModelThirdAction = viewModel.getInactiveSelected();
                    }
                    updateRegistration(3, viewModelThirdAction);


                    if (viewModelThirdAction != null) {
                        // read viewModel.thirdAction.get()
                        viewModelThirdActionGet = viewModelThirdAction.get();
                    }
            }
        }
        // Listeners are attached only on the full-invalidation bit, which invalidateAll sets in
        // the constructor, so this runs on the first bind.
        if ((dirtyFlags & 0x20L) != 0) {

            this.firstAction.setOnClickListener(firstActionClickListener);
            this.secondAction.setOnClickListener(secondActionClickListener);
            this.thirdAction.setOnClickListener(thirdActionClickListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The view updates reuse the masks of their read blocks, so a value is only applied in
            // a pass that just read it.
            EditProfilePhotoManagerViewModel.bindSelectedState(this.firstAction, viewModelFirstActionGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            ImageHelper.setImagePath(this.previewImage, viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            EditProfilePhotoManagerViewModel.bindSelectedState(this.secondAction, viewModelSecondActionGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            EditProfilePhotoManagerViewModel.bindSelectedState(this.thirdAction, viewModelThirdActionGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // The model is read at tap time; if none is set, the tap does nothing.
        com.jalrenix.manhuntgaychat.mvvm.viewmodel.editprofile.EditProfilePhotoManagerViewModel viewModel = this.viewModel;
        switch (sourceId) {
            case 1: {
                if (viewModel != null) {
                    // Hands over the observable flag itself, not its value; what selecting it does
                    // is decided in selectVisibility.
                    viewModel.selectVisibility(viewModel.getInactiveSelected());
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    viewModel.selectVisibility(viewModel.getPrivateSelected());
                }
                break;
            }
            case 3: {
                if (viewModel != null) {
                    viewModel.selectVisibility(viewModel.getPublicSelected());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.description
        flag 1 (0x2L): viewModel.firstAction
        flag 2 (0x4L): viewModel.secondAction
        flag 3 (0x8L): viewModel.thirdAction
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
