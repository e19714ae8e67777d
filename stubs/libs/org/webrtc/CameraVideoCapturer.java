/*
 * Stand-in for org.webrtc.CameraVideoCapturer of the WebRTC Android library, which is served only
 * as a native Android build that cannot load on the JVM. A camera capturer that can switch cameras.
 */
package org.webrtc;

public interface CameraVideoCapturer extends VideoCapturer {

    /** Told about camera events (none are sent here). */
    interface CameraEventsHandler {
    }

    interface CameraSwitchHandler {
        void onCameraSwitchDone(boolean isFrontCamera);

        void onCameraSwitchError(String errorDescription);
    }

    void switchCamera(CameraSwitchHandler switchEventsHandler);
}
