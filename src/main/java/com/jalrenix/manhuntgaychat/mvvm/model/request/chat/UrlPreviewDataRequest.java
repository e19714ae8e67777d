/*
 * Holds link-preview metadata attached to an outgoing chat message. It is built in one of two
 * ways: fromJson copies fields out of a JSON preview object, and create assembles one from
 * separate values and resolves a relative thumbnail path. Both factories catch any exception, log
 * it and return null instead of throwing, so callers must check for null.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.request.chat;

import androidx.annotation.Nullable;

import com.common.utils.Logger;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class UrlPreviewDataRequest {

    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("originaltext")
    private String originalText;
    @Expose
    @SerializedName("original_url")
    private String originalUrl;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("thumbnail_url")
    private String thumbnailUrl;

    public String getDescription() {
        return description;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public String getOriginalText() {
        return originalText;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public void setOriginalText(String originalText) {
        this.originalText = originalText;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Every key is required, because JSONObject.getString throws when url, thumbnail_url,
     * description, title or type is missing. One missing key drops the whole preview as null
     * rather than returning it partly filled. The JSON key "url" becomes originalUrl.
     */
    @Nullable
    public static UrlPreviewDataRequest fromJson(JSONObject json, String originalText) {
        UrlPreviewDataRequest urlPreview = new UrlPreviewDataRequest();
        try {
            urlPreview.setOriginalUrl(json.getString("url"));
            urlPreview.setThumbnailUrl(json.getString("thumbnail_url"));
            urlPreview.setDescription(json.getString("description"));
            urlPreview.setTitle(json.getString("title"));
            urlPreview.setType(json.getString("type"));
            urlPreview.setOriginalText(originalText);
        } catch (Exception e) {
            Logger.logError(e);
            return null;
        }
        return urlPreview;
    }

    /**
     * Unlike fromJson, this never sets type. A null small_thumbnail_url throws inside the try, so
     * the result is null.
     */
    public static UrlPreviewDataRequest create(String url, String title,
            String description, String small_thumbnail_url, String originalText) {
        UrlPreviewDataRequest urlPreview = new UrlPreviewDataRequest();
        try {
            urlPreview.setOriginalUrl(url);
            // relative thumbnail paths are resolved against the page url
            if (!small_thumbnail_url.contains("http://") && !small_thumbnail_url.contains("https://")) {
                // The test uses contains, so a thumbnail with a scheme anywhere in it is kept as
                // is. Any other value is appended straight onto the page url with no separator
                // added: a url ending in "/page/" with "t.png" gives one ending in "/page/t.png".
                small_thumbnail_url = url.concat(small_thumbnail_url);
            }
            urlPreview.setThumbnailUrl(small_thumbnail_url);
            urlPreview.setDescription(description);
            urlPreview.setTitle(title);
            urlPreview.setOriginalText(originalText);
        } catch (Exception e) {
            Logger.logError(e);
            return null;
        }
        return urlPreview;
    }
}
