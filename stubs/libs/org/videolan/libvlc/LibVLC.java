/*
 * Stand-in for org.videolan.libvlc.LibVLC of libVLC for Android, which is served only as a native
 * Android build that cannot load on the JVM. The player engine is not rebuilt: its players and
 * media only need it as their owner.
 */
package org.videolan.libvlc;

import android.content.Context;

public class LibVLC {
    public LibVLC(Context context) {
    }

    public void release() {
    }
}
