/*
 * Checkable model whose protected constructor passes null for both base arguments.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.types;

import com.jalrenix.manhuntgaychat.mvvm.model.common.AbstractCheckableModel;

public class PlatformModel extends AbstractCheckableModel {
    protected PlatformModel() {
        super(null, null);
    }
}
