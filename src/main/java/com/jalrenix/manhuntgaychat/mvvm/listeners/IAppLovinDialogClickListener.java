/*
 * Marker interface with no methods; implementing it adds no obligations.
 */
package com.jalrenix.manhuntgaychat.mvvm.listeners;

public interface IAppLovinDialogClickListener {
}
