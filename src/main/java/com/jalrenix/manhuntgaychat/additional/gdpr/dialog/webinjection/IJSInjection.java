/*
 * Contract for objects that build a JavaScript string to run in a page.
 */
package com.jalrenix.manhuntgaychat.additional.gdpr.dialog.webinjection;

public interface IJSInjection {
    String getScript();
}
