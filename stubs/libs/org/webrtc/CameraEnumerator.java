/*
 * Stand-in for org.webrtc.CameraEnumerator of the WebRTC Android library, which is served only as a
 * native Android build that cannot load on the JVM. Lists the device's cameras and makes capturers.
 */
package org.webrtc;

public interface CameraEnumerator {
    String[] getDeviceNames();

    boolean isFrontFacing(String deviceName);

    CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler);
}
