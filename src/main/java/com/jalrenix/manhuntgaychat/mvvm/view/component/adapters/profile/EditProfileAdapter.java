/*
 * Recycler adapter for edit-profile rows that creates one holder per row kind through
 * EditProfileViewHolderFactory and takes the rest of its behavior from AbstractAdapter.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.profile;

import android.view.ViewGroup;

import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.AbstractAdapter;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.IOnInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.profile.viewholder.AbstractEditProfileIViewHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.profile.viewmodels.base.AbstractEditProfileViewModel;

public class EditProfileAdapter extends AbstractAdapter<AbstractEditProfileViewModel, AbstractEditProfileIViewHolder,
        IOnInteraction<AbstractEditProfileViewModel>> {

    @Override
    public AbstractEditProfileIViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The int view type is turned back into an EDIT_PROFILE_VIEW_TYPE first. An unknown int
        // becomes null, and the factory's switch then throws NullPointerException.
        return EditProfileViewHolderFactory.createViewHolder(getInflater(parent.getContext()), parent,
                EDIT_PROFILE_VIEW_TYPE.fromValue(viewType));
    }

}
