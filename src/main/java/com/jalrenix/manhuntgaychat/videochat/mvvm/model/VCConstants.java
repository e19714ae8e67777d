package com.jalrenix.manhuntgaychat.videochat.mvvm.model;

public class VCConstants {
    public static final String BASE_URL = "http://".concat("10.10.160.99:8084");
    public static final String WS_URL = "ws://".concat("10.10.160.99:8084").concat("/ws");
}
