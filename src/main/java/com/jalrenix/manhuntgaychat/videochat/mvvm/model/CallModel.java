/*
 * Serializable holder for one call's identifiers: the app client id, push token and device OS,
 * along with the peer id, call id and avatar URL, each a plain string.
 */
package com.jalrenix.manhuntgaychat.videochat.mvvm.model;

import java.io.Serializable;

/**
 * Being Serializable lets an instance travel as an Intent or Bundle extra, and since every field
 * is a String no custom serialization is needed.
 */
public class CallModel implements Serializable {
    //App client id
    private String clientId;
    private String token;
    //Device OS
    private String os;
    private String peerId;
    private String callId;
    private String avatarUrl;

    public String getClientId() {
        return clientId;
    }

    public String getOs() {
        return os;
    }

    public String getToken() {
        return token;
    }

    public String getPeerId() {
        return peerId;
    }

    public String getCallId() {
        return callId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setPeerId(String peerId) {
        this.peerId = peerId;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
