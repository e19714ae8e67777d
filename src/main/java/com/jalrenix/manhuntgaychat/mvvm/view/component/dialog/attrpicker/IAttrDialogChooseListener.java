/*
 * Callback through which the attribute picker returns the model at the selected wheel position.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.attrpicker;

import com.jalrenix.manhuntgaychat.mvvm.model.common.AbstractCheckableModel;

public interface IAttrDialogChooseListener<T extends AbstractCheckableModel> {
    void onAttrChosen(T model);
}
