/*
 * A checkable sorting option that adds nothing to its superclass; its constructor passes null for
 * both superclass arguments.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.types;

import com.jalrenix.manhuntgaychat.mvvm.model.common.AbstractCheckableModel;

public class SortingModel extends AbstractCheckableModel {

    protected SortingModel() {
        super(null, null);
    }
}
