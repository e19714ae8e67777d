/*
 * Stand-in for org.webrtc.RendererCommon of the WebRTC Android library, which is served only as a
 * native Android build that cannot load on the JVM. The renderer settings types.
 */
package org.webrtc;

public class RendererCommon {

    /** Told about rendered frames (none are rendered here). */
    public interface RendererEvents {
    }

    public enum ScalingType {SCALE_ASPECT_FIT, SCALE_ASPECT_FILL, SCALE_ASPECT_BALANCED}
}
