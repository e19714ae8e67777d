/*
 * Describes a photo gallery to open: the images, the owner's username and profile id, and the
 * first image to show. toBundle writes these into an Android Bundle under keys built from the
 * class name, and the Bundle constructor reads the same keys back, so the two must change
 * together.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.types;

import android.os.Bundle;

import com.jalrenix.manhuntgaychat.mvvm.helpers.BundleHelper;
import com.jalrenix.manhuntgaychat.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class GalleryModel {
    public static final String IMAGES_KEY = GalleryModel.class.getName().concat("ARG_IMAGES");
    public static final String USERNAME_KEY = GalleryModel.class.getName().concat("ARG_USERNAME");
    public static final String START_POSITION_KEY =
            GalleryModel.class.getName().concat("ARG_START_POSITION");
    public static final String PROFILE_ID_KEY = GalleryModel.class.getName().concat("ARG_PROFILE_ID");

    private List<FullImageModel> images;

    private String username;

    private int startPosition;

    private String profileId;

    public GalleryModel(List<FullImageModel> images, String username, int startPosition,
            String profileId) {
        this.profileId = profileId;
        // A null list becomes empty so that size calls are safe, and the username is likewise made
        // non-null, but profileId is kept exactly as given.
        this.images = images == null ? new ArrayList<>() : images;
        this.username = StringUtil.nullToEmpty(username);
        this.startPosition = startPosition;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        BundleHelper.putList(bundle, IMAGES_KEY, images);
        bundle.putString(USERNAME_KEY, username);
        bundle.putInt(START_POSITION_KEY, startPosition);
        bundle.putString(PROFILE_ID_KEY, profileId);
        return bundle;
    }

    public GalleryModel(Bundle args) {
        // A null Bundle yields the same state as an empty gallery: no images, empty strings and
        // position 0.
        if (args == null) {
            this.images = new ArrayList<>();
            this.username = StringUtil.EMPTY;
            this.startPosition = 0;
            this.profileId = "";
        } else {
            this.images = BundleHelper.getList(args, IMAGES_KEY);
            this.username = args.getString(USERNAME_KEY, StringUtil.EMPTY);
            this.startPosition = args.getInt(START_POSITION_KEY, 0);
            this.profileId = args.getString(PROFILE_ID_KEY, "");
        }
    }

    public List<FullImageModel> getImages() {
        return images;
    }

    public String getProfileId() {
        return profileId;
    }

    /**
     * Caps the stored position at the image count, so 7 with 3 images gives 3; negative values
     * pass through unchanged.
     */
    public int getStartPosition() {
        return Math.min(startPosition, images.size());
    }

    public String getUsername() {
        return username;
    }
}
