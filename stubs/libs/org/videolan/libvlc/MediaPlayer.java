/*
 * Stand-in for org.videolan.libvlc.MediaPlayer of libVLC for Android, which is served only as a
 * native Android build that cannot load on the JVM. A player device is not rebuilt: it keeps the
 * attached view, the media and the playing state; no stream is fetched or shown.
 */
package org.videolan.libvlc;

import org.videolan.libvlc.util.DisplayManager;
import org.videolan.libvlc.util.VLCVideoLayout;

public class MediaPlayer {
    private VLCVideoLayout videoLayout;
    private Media media;
    private boolean playing;

    public MediaPlayer(LibVLC libVLC) {
    }

    public void attachViews(VLCVideoLayout surfaceFrame, DisplayManager dm, boolean subtitles, boolean textureView) {
        videoLayout = surfaceFrame;
    }

    public void setMedia(Media media) {
        this.media = media;
    }

    /**
     * Plays the set media in the attached view; without both there is nothing to play.
     */
    public void play() {
        playing = media != null && videoLayout != null;
    }

    public void stop() {
        playing = false;
    }

    public void detachViews() {
        videoLayout = null;
    }

    public void release() {
        playing = false;
        media = null;
    }

    public boolean isPlaying() {
        return playing;
    }
}
