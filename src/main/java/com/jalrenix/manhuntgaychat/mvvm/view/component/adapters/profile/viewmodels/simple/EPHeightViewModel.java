/*
 * Height row that formats the stored height with its unit type through HeightModel.formatHeight
 * and labels it with the model's name.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.profile.viewmodels.simple;

import com.jalrenix.manhuntgaychat.mvvm.model.editprofile.EPHeightModel;
import com.jalrenix.manhuntgaychat.mvvm.model.types.HeightModel;
import com.jalrenix.manhuntgaychat.utils.StringUtil;

public class EPHeightViewModel extends AbstractEditProfileSimpleViewModel<EPHeightModel> {

    public EPHeightViewModel(EPHeightModel model) {
        super(model);
    }

    @Override
    public String getValueText() {
        // The unit type and the height both come from the same value object, and String.valueOf
        // turns whatever formatHeight returns into a string.
        return getModel() != null ? String.valueOf(HeightModel.formatHeight(getModel().getValue().getUnitType(), getModel().getValue().getHeight())) :
                StringUtil.EMPTY;
    }

    @Override
    public String getLabelText() {
        return getModel() != null ? getModel().getName() : StringUtil.EMPTY;
    }
}
