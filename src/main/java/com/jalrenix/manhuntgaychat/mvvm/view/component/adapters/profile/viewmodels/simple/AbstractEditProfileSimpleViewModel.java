/*
 * Base for label-and-value rows. Every subclass gets kind SIMPLE and so shares EPSimpleViewHolder
 * and its layout, differing only in how it builds the value text and the label text from its
 * model.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.profile.viewmodels.simple;

import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.profile.EDIT_PROFILE_VIEW_TYPE;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.profile.viewmodels.base.AbstractEditProfileViewModel;

public abstract class AbstractEditProfileSimpleViewModel<M> extends AbstractEditProfileViewModel<M> {

    public AbstractEditProfileSimpleViewModel(M model) {
        super(model, EDIT_PROFILE_VIEW_TYPE.SIMPLE);
    }

    public abstract String getValueText();
    public abstract String getLabelText();
}
