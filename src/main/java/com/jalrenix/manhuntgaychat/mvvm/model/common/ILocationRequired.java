/*
 * Declares no methods, so implementing it only marks a type.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.common;

public interface ILocationRequired {
}
