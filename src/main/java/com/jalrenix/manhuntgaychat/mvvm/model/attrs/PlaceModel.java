/*
 * Checkable place option, adding nothing beyond the id and title in its base.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.attrs;

import com.jalrenix.manhuntgaychat.mvvm.model.common.AbstractCheckableModel;

public class PlaceModel extends AbstractCheckableModel {

    public PlaceModel(String id, String title) {
        super(id, title);
    }

}
