/*
 * Edit-profile entry for the photo manager row; it holds one photo string and always reports
 * PHOTO_MANAGER.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.editprofile;

import androidx.annotation.NonNull;

public class EPPhotoModel implements IEditProfileModel<String> {
    private String photo;

    public EPPhotoModel(String photo) {
        this.photo = photo;
    }

    @NonNull
    @Override
    public ATTR_TYPE getType() {
        return ATTR_TYPE.PHOTO_MANAGER;
    }

    public String getPhoto() {
        return photo;
    }

}
