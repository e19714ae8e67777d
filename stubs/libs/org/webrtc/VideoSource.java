/*
 * Stand-in for org.webrtc.VideoSource of the WebRTC Android library, which is served only as a
 * native Android build that cannot load on the JVM. The local video source fed by a capturer; no
 * frames flow.
 */
package org.webrtc;

public class VideoSource {
    VideoSource() {
    }

    /**
     * Does nothing in this stub, while the library's dispose releases the native video source.
     */
    public void dispose() {
    }
}
