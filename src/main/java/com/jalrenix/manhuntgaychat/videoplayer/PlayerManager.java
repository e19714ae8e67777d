package com.jalrenix.manhuntgaychat.videoplayer;

import org.videolan.libvlc.util.VLCVideoLayout;

/**
 * Plays one stream in a video layout.
 */
public interface PlayerManager {

    /**
     * Shows the stream at url in videoLayout; play() starts it.
     */
    void initializePlayer(String url, VLCVideoLayout videoLayout);

    void play();

    /**
     * Stops the stream and frees the player; the manager is not used again after this.
     */
    void release();
}
