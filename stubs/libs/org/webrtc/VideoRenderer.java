/*
 * Stand-in for org.webrtc.VideoRenderer of the WebRTC Android library, which is served only as a
 * native Android build that cannot load on the JVM. Wraps a frame sink; no frames are delivered.
 */
package org.webrtc;

public class VideoRenderer {

    /** Receives decoded frames (none here). */
    public interface Callbacks {
    }

    final Callbacks callbacks;

    public VideoRenderer(Callbacks callbacks) {
        this.callbacks = callbacks;
    }
}
