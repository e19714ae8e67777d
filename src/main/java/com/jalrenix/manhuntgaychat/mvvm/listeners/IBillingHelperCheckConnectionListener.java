package com.jalrenix.manhuntgaychat.mvvm.listeners;

/**
 * Callback that receives an integer response code when a connection check finishes.
 */
public interface IBillingHelperCheckConnectionListener {

    void onConnectionChecked(int responseCode);
}
