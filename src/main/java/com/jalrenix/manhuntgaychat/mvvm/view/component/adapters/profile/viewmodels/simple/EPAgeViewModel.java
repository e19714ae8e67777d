/*
 * Age row that shows the model's number as text for the value and the model's name as the label.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.profile.viewmodels.simple;

import com.jalrenix.manhuntgaychat.mvvm.model.editprofile.EPLongModel;
import com.jalrenix.manhuntgaychat.utils.StringUtil;

public class EPAgeViewModel extends AbstractEditProfileSimpleViewModel<EPLongModel> {

    public EPAgeViewModel(EPLongModel model) {
        super(model);
    }

    @Override
    public String getValueText() {
        // For example, a model value of 30 becomes "30", and a missing model gives
        // StringUtil.EMPTY.
        return getModel() != null ? String.valueOf(getModel().getValue()) : StringUtil.EMPTY;
    }

    @Override
    public String getLabelText() {
        return getModel() != null ? getModel().getName() : StringUtil.EMPTY;
    }
}
