/*
 * Checkable ethnicity option, adding nothing beyond the id and title held by its base.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.attrs;

import com.jalrenix.manhuntgaychat.mvvm.model.common.AbstractCheckableModel;

public class EthnicityModel extends AbstractCheckableModel {

    public EthnicityModel(String id, String title) {
        super(id, title);
    }

}
