/*
 * Checkable hair option, adding nothing beyond the id and title in its base.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.attrs;

import com.jalrenix.manhuntgaychat.mvvm.model.common.AbstractCheckableModel;

public class HairModel extends AbstractCheckableModel {

    public HairModel(String id, String title) {
        super(id, title);
    }

}
