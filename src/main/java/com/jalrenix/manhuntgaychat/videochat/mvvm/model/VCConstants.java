/*
 * Builds the HTTP and WebSocket server URLs once, at class load, from the host that
 * Constants.getHost resolves for the videochat key.
 */
package com.jalrenix.manhuntgaychat.videochat.mvvm.model;

import com.jalrenix.manhuntgaychat.Constants;

public class VCConstants {
    public static final String BASE_URL = "http://".concat(Constants.getHost("app.host.videochat", "10.10.160.99:8084"));
    public static final String WS_URL = "ws://".concat(Constants.getHost("app.host.videochat", "10.10.160.99:8084")).concat("/ws");
}
