/*
 * Checkable availability option, keeping only the id and title its base stores.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.attrs;

import com.jalrenix.manhuntgaychat.mvvm.model.common.AbstractCheckableModel;

public class AvailabilityModel extends AbstractCheckableModel {

    public AvailabilityModel(String id, String title) {
        super(id, title);
    }

}
