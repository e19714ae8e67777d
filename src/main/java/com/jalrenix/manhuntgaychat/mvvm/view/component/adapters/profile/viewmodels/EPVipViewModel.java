/*
 * Data-less VIP row whose model is always null and whose kind is always VIP, so the factory builds
 * EPVipViewHolder for it.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.profile.viewmodels;

import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.profile.EDIT_PROFILE_VIEW_TYPE;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.profile.viewmodels.base.AbstractEditProfileViewModel;

public class EPVipViewModel extends AbstractEditProfileViewModel<Object> {

    public EPVipViewModel() {
        super(null, EDIT_PROFILE_VIEW_TYPE.VIP);
    }

}
