/*
 * Checkable distance option whose only constructor is protected and passes null id and title.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.attrs;

import com.jalrenix.manhuntgaychat.mvvm.model.common.AbstractCheckableModel;

public class DistanceModel extends AbstractCheckableModel {

    protected DistanceModel() {
        super(null, null);
    }

}
