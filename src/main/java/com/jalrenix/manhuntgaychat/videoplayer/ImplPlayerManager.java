/*
 * Wraps one LibVLC instance and the player built from it. initializePlayer binds the player to a
 * layout and loads the url, play starts it, and release tears both down.
 */
package com.jalrenix.manhuntgaychat.videoplayer;

import android.content.Context;
import android.net.Uri;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.util.VLCVideoLayout;

/**
 * PlayerManager on libVLC: one player per manager, drawing into the given VLCVideoLayout.
 */
public class ImplPlayerManager implements PlayerManager {

    private final LibVLC libVLC;
    private final MediaPlayer mediaPlayer;

    public ImplPlayerManager(Context context) {
        libVLC = new LibVLC(context);
        mediaPlayer = new MediaPlayer(libVLC);
    }

    @Override
    public void initializePlayer(String url, VLCVideoLayout videoLayout) {
        // Attaches with no display manager, no subtitles and no texture view.
        mediaPlayer.attachViews(videoLayout, null, false, false);
        Media media = new Media(libVLC, Uri.parse(url));
        mediaPlayer.setMedia(media);
        // The player keeps its own reference to the media.
        media.release();
    }

    @Override
    public void play() {
        mediaPlayer.play();
    }

    @Override
    public void release() {
        // The player is stopped and detached before it is freed, and LibVLC is freed last because
        // the player was created from it.
        mediaPlayer.stop();
        mediaPlayer.detachViews();
        mediaPlayer.release();
        libVLC.release();
    }
}
