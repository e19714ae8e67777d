/*
 * Joins Android's Checkable with IStringRepresentation, so an item can be checked and shown as
 * text.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.common;

import android.widget.Checkable;

public interface ICheckableStringRepresentation extends Checkable, IStringRepresentation {
}
