/*
 * Stand-in for org.videolan.libvlc.Media of libVLC for Android, which is served only as a native
 * Android build that cannot load on the JVM. A media item by its URI; nothing is opened or decoded.
 */
package org.videolan.libvlc;

import android.net.Uri;

public class Media {
    private final Uri uri;

    public Media(LibVLC libVLC, Uri uri) {
        this.uri = uri;
    }

    /**
     * Frees nothing here; libVLC releases the native media.
     */
    public void release() {
    }
}
