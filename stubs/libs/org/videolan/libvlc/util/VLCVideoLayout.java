/*
 * Stand-in for org.videolan.libvlc.util.VLCVideoLayout of libVLC for Android, which is served only
 * as a native Android build that cannot load on the JVM. A renderer is not rebuilt: this is a
 * plain FrameLayout that shows no video.
 */
package org.videolan.libvlc.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VLCVideoLayout extends FrameLayout {
    public VLCVideoLayout(Context context) {
        super(context);
    }

    public VLCVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VLCVideoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
