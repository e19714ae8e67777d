/*
 * Carries one image's id and URLs for a full-screen view, and is Serializable so it can be stored
 * in an Android Bundle under BUNDLE_KEY.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.types;

import java.io.Serializable;

/**
 * IMAGE FULL SCREEN
 */
public class FullImageModel implements Serializable {
    /**
     * Built from the class name plus a suffix, which keeps it distinct from keys that other
     * classes build from their own names.
     */
    public static final String BUNDLE_KEY = FullImageModel.class.getName().concat("ARG_BUNDLE");

    private String id;

    private String url;

    private String thumbnailUrl;

    private String previewUrl;

    public FullImageModel(String id, String url, String thumbnailUrl, String previewUrl) {
        this.id = id;
        this.url = url;
        this.thumbnailUrl = thumbnailUrl;
        this.previewUrl = previewUrl;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }
}
