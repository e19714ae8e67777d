/*
 * Attribute row whose value is a pair. Only the second element of the pair is shown, and the
 * model's name is the label.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.profile.viewmodels.simple;

import com.jalrenix.manhuntgaychat.mvvm.model.editprofile.EPAttrModel;
import com.jalrenix.manhuntgaychat.utils.StringUtil;

public class EPAttrViewModel extends AbstractEditProfileSimpleViewModel<EPAttrModel> {

    public EPAttrViewModel(EPAttrModel model) {
        super(model);
    }

    @Override
    public String getValueText() {
        // String.valueOf turns the second element of the pair into its text form, whatever its
        // type.
        return getModel() != null ? String.valueOf(getModel().getValue().second) : StringUtil.EMPTY;
    }

    @Override
    public String getLabelText() {
        return getModel() != null ? getModel().getName() : StringUtil.EMPTY;
    }
}
