/*
 * Contract for any item that supplies its own text for display.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.common;

public interface IStringRepresentation {
    String toDisplayString();
}
