/*
 * Wraps a photo model as a row of kind PHOTO_MANAGER, which the factory maps to EPPhotoViewHolder.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.profile.viewmodels;

import com.jalrenix.manhuntgaychat.mvvm.model.editprofile.EPPhotoModel;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.profile.EDIT_PROFILE_VIEW_TYPE;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.profile.viewmodels.base.AbstractEditProfileViewModel;

public class EPPhotoViewModel extends AbstractEditProfileViewModel<EPPhotoModel> {

    public EPPhotoViewModel(EPPhotoModel model) {
        // The model may be null, and in that case the holder skips the image load.
        super(model, EDIT_PROFILE_VIEW_TYPE.PHOTO_MANAGER);
    }

}
