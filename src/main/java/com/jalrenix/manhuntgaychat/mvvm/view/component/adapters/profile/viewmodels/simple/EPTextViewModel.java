/*
 * Free-text row that shows the model's text as the value and its name as the label, with an empty
 * string when there is no model.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.profile.viewmodels.simple;

import com.jalrenix.manhuntgaychat.mvvm.model.editprofile.EPTextModel;
import com.jalrenix.manhuntgaychat.utils.StringUtil;

public class EPTextViewModel extends AbstractEditProfileSimpleViewModel<EPTextModel> {

    public EPTextViewModel(EPTextModel model) {
        super(model);
    }

    @Override
    public String getValueText() {
        // Conversion of the value to text is left to StringUtil.nullToEmpty.
        return getModel() != null ? StringUtil.nullToEmpty(getModel().getValue()) : StringUtil.EMPTY;
    }

    @Override
    public String getLabelText() {
        // The name is returned unchanged, and only a missing model switches to StringUtil.EMPTY.
        return getModel() != null ? getModel().getName() : StringUtil.EMPTY;
    }
}
