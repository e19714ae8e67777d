/*
 * Holds the capture, codec, audio and data channel settings for a WebRTC call and copies them into
 * an Intent as extras. The constructor assigns each field its default, and the class exposes only
 * getters. writeToIntent puts each setting under its EXTRA_ key. It writes the six data channel
 * settings only when the data channel is enabled, so a reader of the Intent needs its own defaults
 * for those keys when they are absent.
 */
package com.jalrenix.manhuntgaychat.videochat.mvvm.model;

import android.content.Intent;

public class WebRtcConfiguration {
    // Video call enabled flag.
    private boolean videoCall;
    // Use camera2 or camera1 for video capture activity.
    private boolean camera2;
    /**
     * Width, height and fps default to 0, and writeToIntent passes the zeros through unchanged for
     * the receiver to interpret.
     */
    private int videoWidth;
    private int videoHeight;
    private int videoFps;
    // Video codec parameters.
    private int videoBitrate = 1700;
    /**
     * Codec names are plain strings copied into the Intent as they are; nothing here checks them.
     */
    private String videoCodec = "H264";
    private boolean hwCodec = true;
    private boolean captureToTexture = true;
    private boolean flexFec = false;

    // Audio parameters.
    private boolean noAudioProcessing = false;
    private boolean aecDump = false;
    private boolean openSles = false;
    private boolean disableBuiltInAec = false;
    private boolean disableBuiltInAgc = false;
    private boolean disableBuiltInNs = false;
    private boolean enableLevelControl = false;
    /**
     * Default 32, written unchanged under EXTRA_AUDIO_BITRATE.
     */
    private int audioBitrate = 32;
    private String audioCodec = "OPUS";
    // Data channel parameters.
    private boolean dataChannelEnabled = true;
    private boolean ordered = true;
    /**
     * Both retransmit limits and dataChannelId default to -1. Those values go into the Intent as
     * they are, and what a negative value means is left to the code that reads the extras.
     */
    private int maxRetransmitsMs = -1;
    private int maxRetransmits = -1;
    /**
     * Empty by default, and written only when the data channel is enabled.
     */
    private String protocol = "";
    private boolean negotiated = false;
    private int dataChannelId = -1;
    // WebRTC
    public static final String EXTRA_VIDEO_CALL = "org.appspot.apprtc.VIDEO_CALL";
    public static final String EXTRA_CAMERA2 = "org.appspot.apprtc.CAMERA2";
    public static final String EXTRA_VIDEO_WIDTH = "org.appspot.apprtc.VIDEO_WIDTH";
    public static final String EXTRA_VIDEO_HEIGHT = "org.appspot.apprtc.VIDEO_HEIGHT";
    public static final String EXTRA_VIDEO_FPS = "org.appspot.apprtc.VIDEO_FPS";
    public static final String EXTRA_VIDEO_BITRATE = "org.appspot.apprtc.VIDEO_BITRATE";
    public static final String EXTRA_VIDEOCODEC = "org.appspot.apprtc.VIDEOCODEC";
    public static final String EXTRA_HWCODEC_ENABLED = "org.appspot.apprtc.HWCODEC";
    public static final String EXTRA_CAPTURETOTEXTURE_ENABLED = "org.appspot.apprtc.CAPTURETOTEXTURE";
    public static final String EXTRA_FLEXFEC_ENABLED = "org.appspot.apprtc.FLEXFEC";
    public static final String EXTRA_NOAUDIOPROCESSING_ENABLED = "org.appspot.apprtc.NOAUDIOPROCESSING";
    public static final String EXTRA_AECDUMP_ENABLED = "org.appspot.apprtc.AECDUMP";
    public static final String EXTRA_OPENSLES_ENABLED = "org.appspot.apprtc.OPENSLES";
    public static final String EXTRA_DISABLE_BUILT_IN_AEC = "org.appspot.apprtc.DISABLE_BUILT_IN_AEC";
    public static final String EXTRA_DISABLE_BUILT_IN_AGC = "org.appspot.apprtc.DISABLE_BUILT_IN_AGC";
    public static final String EXTRA_DISABLE_BUILT_IN_NS = "org.appspot.apprtc.DISABLE_BUILT_IN_NS";
    public static final String EXTRA_ENABLE_LEVEL_CONTROL = "org.appspot.apprtc.ENABLE_LEVEL_CONTROL";
    public static final String EXTRA_AUDIO_BITRATE = "org.appspot.apprtc.AUDIO_BITRATE";
    public static final String EXTRA_AUDIOCODEC = "org.appspot.apprtc.AUDIOCODEC";
    public static final String EXTRA_DATA_CHANNEL_ENABLED = "org.appspot.apprtc.DATA_CHANNEL_ENABLED";
    public static final String EXTRA_ORDERED = "org.appspot.apprtc.ORDERED";
    public static final String EXTRA_MAX_RETRANSMITS_MS = "org.appspot.apprtc.MAX_RETRANSMITS_MS";
    public static final String EXTRA_MAX_RETRANSMITS = "org.appspot.apprtc.MAX_RETRANSMITS";
    public static final String EXTRA_PROTOCOL = "org.appspot.apprtc.PROTOCOL";
    public static final String EXTRA_NEGOTIATED = "org.appspot.apprtc.NEGOTIATED";
    public static final String EXTRA_ID = "org.appspot.apprtc.ID";

    /**
     * Assigns every field again, even those with initializers, so the values here are the ones
     * that hold. videoCall and camera2 get their only explicit value here, true.
     */
    public WebRtcConfiguration(){
        videoCall = true;
        camera2 = true;
        videoWidth = 0;
        videoHeight = 0;
        videoFps = 0;
        videoBitrate = 1700;
        videoCodec = "H264";
        hwCodec = true;
        captureToTexture = true;
        flexFec = false;
        noAudioProcessing = false;
        aecDump = false;
        openSles = false;
        disableBuiltInAec = false;
        disableBuiltInAgc = false;
        disableBuiltInNs = false;
        enableLevelControl = false;
        audioBitrate = 32;
        audioCodec = "OPUS";
        dataChannelEnabled = true;
        ordered = true;
        maxRetransmitsMs = -1;
        maxRetransmits = -1;
        protocol = "";
        negotiated = false;
        dataChannelId = -1;
    }

    /**
     * The putExtra overloads keep each key's type as boolean, int or String. Reading a key back
     * with a getter of another type yields that getter's default, not the stored value. A null
     * intent or configuration throws NullPointerException at the first call.
     */
    public static void writeToIntent(Intent intent, WebRtcConfiguration configuration) {
        intent.putExtra(EXTRA_VIDEO_CALL, configuration.getVideoCall());
        intent.putExtra(EXTRA_CAMERA2, configuration.getCamera2());
        intent.putExtra(EXTRA_VIDEO_WIDTH, configuration.getVideoWidth());
        intent.putExtra(EXTRA_VIDEO_HEIGHT, configuration.getVideoHeight());
        intent.putExtra(EXTRA_VIDEO_FPS, configuration.getVideoFps());
        intent.putExtra(EXTRA_VIDEO_BITRATE, configuration.getVideoBitrate());
        intent.putExtra(EXTRA_VIDEOCODEC, configuration.getVideoCodec());
        intent.putExtra(EXTRA_HWCODEC_ENABLED, configuration.getHwCodec());
        intent.putExtra(EXTRA_CAPTURETOTEXTURE_ENABLED, configuration.getCaptureToTexture());
        intent.putExtra(EXTRA_FLEXFEC_ENABLED, configuration.getFlexFec());
        intent.putExtra(EXTRA_NOAUDIOPROCESSING_ENABLED, configuration.getNoAudioProcessing());
        intent.putExtra(EXTRA_AECDUMP_ENABLED, configuration.getAecDump());
        intent.putExtra(EXTRA_OPENSLES_ENABLED, configuration.getOpenSles());
        intent.putExtra(EXTRA_DISABLE_BUILT_IN_AEC, configuration.getDisableBuiltInAec());
        intent.putExtra(EXTRA_DISABLE_BUILT_IN_AGC, configuration.getDisableBuiltInAgc());
        intent.putExtra(EXTRA_DISABLE_BUILT_IN_NS, configuration.getDisableBuiltInNs());
        intent.putExtra(EXTRA_ENABLE_LEVEL_CONTROL, configuration.getEnableLevelControl());
        intent.putExtra(EXTRA_AUDIO_BITRATE, configuration.getAudioBitrate());
        intent.putExtra(EXTRA_AUDIOCODEC, configuration.getAudioCodec());
        intent.putExtra(EXTRA_DATA_CHANNEL_ENABLED, configuration.getDataChannelEnabled());
        // When the data channel is off, only its enabled flag is written. A default configuration,
        // with the channel enabled, writes 20 extras before this branch and 26 in all; one with
        // the channel disabled would write 20.
        if (configuration.getDataChannelEnabled()) {
            intent.putExtra(EXTRA_ORDERED, configuration.getOrdered());
            intent.putExtra(EXTRA_MAX_RETRANSMITS_MS, configuration.getMaxRetransmitsMs());
            intent.putExtra(EXTRA_MAX_RETRANSMITS, configuration.getMaxRetransmits());
            intent.putExtra(EXTRA_PROTOCOL, configuration.getProtocol());
            intent.putExtra(EXTRA_NEGOTIATED, configuration.getNegotiated());
            intent.putExtra(EXTRA_ID, configuration.getDataChannelId());
        }
    }

    public int getAudioBitrate() {
        return audioBitrate;
    }

    public String getAudioCodec() {
        return audioCodec;
    }

    /**
     * Default -1, written under EXTRA_ID only inside the data channel branch.
     */
    public int getDataChannelId() {
        return dataChannelId;
    }

    public int getMaxRetransmits() {
        return maxRetransmits;
    }

    public int getMaxRetransmitsMs() {
        return maxRetransmitsMs;
    }

    public String getProtocol() {
        return protocol;
    }

    public int getVideoBitrate() {
        return videoBitrate;
    }

    public String getVideoCodec() {
        return videoCodec;
    }

    public int getVideoFps() {
        return videoFps;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    /**
     * Boolean getters use the get prefix rather than is, matching the calls in writeToIntent.
     */
    public boolean getAecDump() {
        return aecDump;
    }

    public boolean getCamera2() {
        return camera2;
    }

    public boolean getCaptureToTexture() {
        return captureToTexture;
    }

    public boolean getDataChannelEnabled() {
        return dataChannelEnabled;
    }

    public boolean getDisableBuiltInAec() {
        return disableBuiltInAec;
    }

    public boolean getDisableBuiltInAgc() {
        return disableBuiltInAgc;
    }

    public boolean getDisableBuiltInNs() {
        return disableBuiltInNs;
    }

    public boolean getEnableLevelControl() {
        return enableLevelControl;
    }

    public boolean getFlexFec() {
        return flexFec;
    }

    public boolean getHwCodec() {
        return hwCodec;
    }

    /**
     * Like getOrdered, getMaxRetransmits, getMaxRetransmitsMs, getProtocol and getDataChannelId,
     * this is written only when getDataChannelEnabled is true.
     */
    public boolean getNegotiated() {
        return negotiated;
    }

    public boolean getNoAudioProcessing() {
        return noAudioProcessing;
    }

    public boolean getOpenSles() {
        return openSles;
    }

    public boolean getOrdered() {
        return ordered;
    }

    /**
     * writeToIntent reads this first, making EXTRA_VIDEO_CALL the first extra written; it is true
     * after construction.
     */
    public boolean getVideoCall() {
        return videoCall;
    }
}
