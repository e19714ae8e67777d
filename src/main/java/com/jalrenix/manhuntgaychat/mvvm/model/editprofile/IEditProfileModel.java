/*
 * Common type of edit-profile entries, each reporting a non-null ATTR_TYPE.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.editprofile;

import androidx.annotation.NonNull;

public interface IEditProfileModel<T> {

    @NonNull
    ATTR_TYPE getType();
}
