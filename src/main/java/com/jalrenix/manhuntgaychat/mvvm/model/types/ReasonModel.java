/*
 * Checkable model whose protected constructor passes null for both base arguments.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.types;

import com.jalrenix.manhuntgaychat.mvvm.model.common.AbstractCheckableModel;

/**
 * REASONS
 */
public class ReasonModel extends AbstractCheckableModel {
    protected ReasonModel() {
        super(null, null);
    }
}
