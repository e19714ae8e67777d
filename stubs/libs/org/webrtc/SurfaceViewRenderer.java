/*
 * Stand-in for org.webrtc.SurfaceViewRenderer of the WebRTC Android library, which is served only
 * as a native Android build that cannot load on the JVM. A renderer is not rebuilt: this is a plain
 * SurfaceView that draws no video, and its settings have nothing to act on.
 */
package org.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceView implements VideoRenderer.Callbacks {
    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing, unlike WebRTC's init, which sets up the renderer's EGL drawing.
     */
    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
    }

    public void setScalingType(RendererCommon.ScalingType scalingType) {
    }

    public void setMirror(boolean mirror) {
    }

    public void setEnableHardwareScaler(boolean enabled) {
    }

    public void release() {
    }
}
