/*
 * Callbacks that OpenXRequestHandler uses to report whether an ad request succeeded.
 */
package com.jalrenix.manhuntgaychat.additional.ad.openx;

public interface RequestHandlerController {
    void onRequestFailed();
    void onRequestSucceeded();
}
