/*
 * Stand-in for org.webrtc.MediaStreamTrack of the WebRTC Android library, which is served only as a
 * native Android build that cannot load on the JVM. A track with an id and an enabled switch;
 * carries no media.
 */
package org.webrtc;

public abstract class MediaStreamTrack {
    private final String id;
    private boolean enabled = true;

    MediaStreamTrack(String id) {
        this.id = id;
    }

    public String id() {
        return id;
    }

    public boolean enabled() {
        return enabled;
    }

    public boolean setEnabled(boolean enable) {
        enabled = enable;
        return true;
    }
}
