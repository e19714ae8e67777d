/*
 * Stand-in for the camera capturers of the WebRTC Android library (Camera1Capturer,
 * Camera2Capturer), which is served only as a native Android build that cannot load on the JVM.
 * A camera device is not driven here: the capturer keeps which camera it uses and whether it is
 * capturing, and switches between the enumerator's cameras.
 */
package org.webrtc;

class CameraCapturer implements CameraVideoCapturer {
    private final CameraEnumerator enumerator;
    private String deviceName;
    private boolean capturing;

    CameraCapturer(CameraEnumerator enumerator, String deviceName) {
        this.enumerator = enumerator;
        this.deviceName = deviceName;
    }

    @Override
    public synchronized void startCapture(int width, int height, int framerate) {
        capturing = true;
    }

    @Override
    public synchronized void stopCapture() {
        capturing = false;
    }

    @Override
    public synchronized void dispose() {
        capturing = false;
    }

    /**
     * Switches to the next camera that faces the other way.
     */
    @Override
    public synchronized void switchCamera(CameraSwitchHandler switchEventsHandler) {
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
