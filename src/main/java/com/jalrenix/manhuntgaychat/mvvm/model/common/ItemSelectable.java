/*
 * Declares no fields or methods and carries only its type parameter.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.common;

public class ItemSelectable<T> {
}
