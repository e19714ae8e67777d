/*
 * Holds a count of locked photos and the list of open photos.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.types;

import com.jalrenix.manhuntgaychat.mvvm.model.main.IImageDetails;

import java.util.ArrayList;

public class PhotosProcessed {
    private int mLockedPhotos;
    private ArrayList<IImageDetails> mOpenPhotos = new ArrayList<>();

    @Override
    public String toString() {
        return "PhotosProcessed{" +
                "mLockedPhotos=" + mLockedPhotos +
                ", mOpenPhotos size=" + mOpenPhotos.size() +
                ", mOpenPhotos=" + mOpenPhotos +
                '}';
    }

    /**
     * Starts with no locked photos and an empty list.
     */
    public PhotosProcessed() {
    }

    /**
     * Keeps the caller's list object itself, so later changes to it show here; a null list would
     * make toString throw.
     */
    public PhotosProcessed(int lockedPhotos, ArrayList<IImageDetails> openPhotos) {
        mLockedPhotos = lockedPhotos;
        mOpenPhotos = openPhotos;
    }

    public int getLockedPhotos() {
        return mLockedPhotos;
    }

    public ArrayList<IImageDetails> getOpenPhotos() {
        return mOpenPhotos;
    }
}
