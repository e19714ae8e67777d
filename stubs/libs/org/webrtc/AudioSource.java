/*
 * Stand-in for org.webrtc.AudioSource of the WebRTC Android library, which is served only as a
 * native Android build that cannot load on the JVM. The local microphone source; records nothing.
 */
package org.webrtc;

public class AudioSource {
    AudioSource() {
    }

    /**
     * Does nothing here, while the library's dispose releases the native audio source.
     */
    public void dispose() {
    }
}
