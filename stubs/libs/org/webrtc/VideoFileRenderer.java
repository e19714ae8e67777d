/*
 * Stand-in for org.webrtc.VideoFileRenderer of the WebRTC Android library, which is served only as
 * a native Android build that cannot load on the JVM. Writes no file.
 */
package org.webrtc;

public class VideoFileRenderer {
    public void release() {
    }
}
