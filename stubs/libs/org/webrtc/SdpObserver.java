/*
 * Stand-in for org.webrtc.SdpObserver of the WebRTC Android library, which is served only as a
 * native Android build that cannot load on the JVM. Told the outcome of creating and setting
 * session descriptions.
 */
package org.webrtc;

public interface SdpObserver {
    void onCreateSuccess(SessionDescription sdp);

    void onSetSuccess();

    void onCreateFailure(String error);

    void onSetFailure(String error);
}
