/*
 * Stand-in for org.webrtc.VideoCapturer of the WebRTC Android library, which is served only as a
 * native Android build that cannot load on the JVM. A source of local video frames.
 */
package org.webrtc;

public interface VideoCapturer {
    void startCapture(int width, int height, int framerate);

    void stopCapture() throws InterruptedException;

    void dispose();
}
