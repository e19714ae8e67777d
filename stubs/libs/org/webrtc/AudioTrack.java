/*
 * Stand-in for org.webrtc.AudioTrack of the WebRTC Android library, which is served only as a
 * native Android build that cannot load on the JVM. An audio track; carries no sound.
 */
package org.webrtc;

public class AudioTrack extends MediaStreamTrack {
    AudioTrack(String id) {
        super(id);
    }
}
