/*
 * Stand-in for org.webrtc.EglBase of the WebRTC Android library, which is served only as a native
 * Android build that cannot load on the JVM. An EGL context is not made here: it is a plain token
 * the renderers share.
 */
package org.webrtc;

public class EglBase {

    public interface Context {
    }

    private final Context context = new Context() {
    };

    public static EglBase create() {
        return new EglBase();
    }

    public Context getEglBaseContext() {
        return context;
    }

    public void release() {
    }
}
