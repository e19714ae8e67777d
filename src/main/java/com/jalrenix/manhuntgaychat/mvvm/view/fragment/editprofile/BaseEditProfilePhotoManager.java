/*
 * Base for photo-manager fragments: it reports the photo manager view model as the one view model
 * to register and turns the side drawer off. Subclasses supply only the binding type and their own
 * layout and behaviour.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment.editprofile;

import androidx.databinding.ViewDataBinding;

import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ViewModelNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.view.activity.DRAWER_BEHAVIOR;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.base.BaseAppFragment;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.editprofile.EditProfilePhotoManagerViewModel;

import java.util.LinkedList;
import java.util.List;

public abstract class BaseEditProfilePhotoManager<B extends ViewDataBinding> extends BaseAppFragment<B> {

    @Override
    public List<ParentViewModel> getViewModels() {
        // If the lookup fails the error is logged and an empty list is returned instead of
        // propagating.
        List<ParentViewModel> items = new LinkedList<>();
        try {
            items.add(getPhotoManagerViewModel());
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
        return items;
    }

    @Override
    public DRAWER_BEHAVIOR getDrawerBehavior() {
        return DRAWER_BEHAVIOR.NONE;
    }

    public EditProfilePhotoManagerViewModel getPhotoManagerViewModel() throws ViewModelNotAvailableException {
        // The view model is looked up through the host activity, so fragments of the same activity
        // get the same instance.
        return getViewModelFromActivity(EditProfilePhotoManagerViewModel.class, getActivity());
    }

}
