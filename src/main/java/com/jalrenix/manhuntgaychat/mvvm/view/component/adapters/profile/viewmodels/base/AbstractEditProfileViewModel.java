/*
 * Base view model for edit-profile rows. It holds the model through AbstractDataHolder plus a
 * fixed row kind, which it exposes both as the enum and as its int.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.profile.viewmodels.base;

import androidx.annotation.Nullable;

import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.AbstractDataHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.profile.EDIT_PROFILE_VIEW_TYPE;

public abstract class AbstractEditProfileViewModel<M> extends AbstractDataHolder<M> {

    private EDIT_PROFILE_VIEW_TYPE viewType;

    public AbstractEditProfileViewModel(@Nullable M model, EDIT_PROFILE_VIEW_TYPE viewType) {
        super(model);
        this.viewType = viewType;
    }

    @Override
    public int getViewType() {
        // Returns the int of the row kind, for example 2 for SIMPLE. A null viewType would throw
        // here.
        return getEditProfileViewType().getValue();
    }

    public EDIT_PROFILE_VIEW_TYPE getEditProfileViewType() {
        return viewType;
    }

}
