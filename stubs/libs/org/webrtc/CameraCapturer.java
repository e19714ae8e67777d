/*
 * Stand-in for the camera capturers of the WebRTC Android library (Camera1Capturer,
 * Camera2Capturer), which is served only as a native Android build that cannot load on the JVM.
 * A camera device is not driven here: starting and stopping capture do nothing; the capturer keeps
 * which camera it uses and switches between the enumerator's cameras.
 */
package org.webrtc;

class CameraCapturer implements CameraVideoCapturer {
    private final CameraEnumerator enumerator;
    private String deviceName;

    CameraCapturer(CameraEnumerator enumerator, String deviceName) {
        this.enumerator = enumerator;
        this.deviceName = deviceName;
    }

    @Override
    public void startCapture(int width, int height, int framerate) {
    }

    @Override
    public void stopCapture() {
    }

    @Override
    public void dispose() {
    }

    /**
     * Switches to the next camera that faces the other way.
     */
    @Override
    public synchronized void switchCamera(CameraSwitchHandler switchEventsHandler) {
        // Picks the first camera facing the other way; WebRTC picks the next listed.
        boolean front = enumerator.isFrontFacing(deviceName);
        for (String name : enumerator.getDeviceNames()) {
            if (enumerator.isFrontFacing(name) != front) {
                deviceName = name;
                if (switchEventsHandler != null) {
                    switchEventsHandler.onCameraSwitchDone(!front);
                }
                return;
            }
        }
        if (switchEventsHandler != null) {
            switchEventsHandler.onCameraSwitchError("No camera to switch to.");
        }
    }
}
