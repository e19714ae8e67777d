/*
 * Serializable selectable filter option with an id, a title, a selected flag, a default-option
 * flag and the checkable string form it inherits.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.main;

import com.jalrenix.manhuntgaychat.mvvm.model.common.ICheckableStringRepresentation;

import java.io.Serializable;

public interface ISimpleFilterModel extends ICheckableStringRepresentation, Serializable {

    boolean isSelected();

    String getTitle();

    String getId();

    boolean isDefaultOption();
}
