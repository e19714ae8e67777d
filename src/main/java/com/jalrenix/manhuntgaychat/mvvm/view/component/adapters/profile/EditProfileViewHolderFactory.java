/*
 * Builds the view holder that matches an edit-profile row kind. It passes the given inflater and
 * parent to the static create method of the matching holder class.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.profile;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.profile.viewholder.AbstractEditProfileIViewHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.profile.viewholder.EPPhotoViewHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.profile.viewholder.EPSimpleViewHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.profile.viewholder.EPVipViewHolder;

public class EditProfileViewHolderFactory {

    public static AbstractEditProfileIViewHolder createViewHolder(LayoutInflater inflater,
                                                                  ViewGroup parent,
                                                                  EDIT_PROFILE_VIEW_TYPE viewType) {
        // Switching on a null viewType throws NullPointerException before any case runs.
        switch (viewType) {
            case PHOTO_MANAGER:
                return EPPhotoViewHolder.create(inflater, parent);
            case VIP:
                return EPVipViewHolder.create(inflater, parent);
            case SIMPLE:
                return EPSimpleViewHolder.create(inflater, parent);
        }

        // Reached only if a constant is added to EDIT_PROFILE_VIEW_TYPE without a matching case,
        // because all three current constants return above.
        throw new RuntimeException("Missing edit profile control type...");
    }
}
