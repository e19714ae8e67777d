/*
 * Stand-in for org.webrtc.VideoTrack of the WebRTC Android library, which is served only as a
 * native Android build that cannot load on the JVM. A video track that keeps its renderers; no
 * frames are decoded or drawn.
 */
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class VideoTrack extends MediaStreamTrack {
    private final List<VideoRenderer> renderers = new ArrayList<>();

    VideoTrack(String id) {
        super(id);
    }

    public void addRenderer(VideoRenderer renderer) {
        renderers.add(renderer);
    }
}
