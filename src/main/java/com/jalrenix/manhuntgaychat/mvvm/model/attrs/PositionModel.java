/*
 * Checkable position option, adding nothing beyond the id and title held by its base.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.attrs;

import com.jalrenix.manhuntgaychat.mvvm.model.common.AbstractCheckableModel;

public class PositionModel extends AbstractCheckableModel {

    public PositionModel(String id, String title) {
        super(id, title);
    }

}
