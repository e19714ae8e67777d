/*
 * Checkable HIV option, adding nothing beyond the id and title in its base.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.attrs;

import com.jalrenix.manhuntgaychat.mvvm.model.common.AbstractCheckableModel;

public class HivModel extends AbstractCheckableModel {

    public HivModel(String id, String title) {
        super(id, title);
    }

}
