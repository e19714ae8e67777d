/*
 * Stand-in for org.webrtc.IceCandidate of the WebRTC Android library, which is served only as a
 * native Android build that cannot load on the JVM. Holds one ICE candidate line and the media
 * section it belongs to.
 */
package org.webrtc;

public class IceCandidate {
    public final String sdpMid;
    public final int sdpMLineIndex;
    public final String sdp;

    public IceCandidate(String sdpMid, int sdpMLineIndex, String sdp) {
        this.sdpMid = sdpMid;
        this.sdpMLineIndex = sdpMLineIndex;
        this.sdp = sdp;
    }
}
