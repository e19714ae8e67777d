/*
 * Stand-in for org.webrtc.MediaStreamTrack of the WebRTC Android library, which is served only as a
 * native Android build that cannot load on the JVM. A track with an id; carries no media.
 */
package org.webrtc;

public abstract class MediaStreamTrack {
    private final String id;

    MediaStreamTrack(String id) {
        this.id = id;
    }

    public String id() {
        return id;
    }

    /**
     * Turns the track on or off; with no media flowing there is nothing to mute here.
     */
    public boolean setEnabled(boolean enable) {
        // Keeps no enabled state, unlike WebRTC.
        return true;
    }
}
