/*
 * Photo grid item: non-null id, width and height, selection flag, settable position, and a resize
 * that may return null.
 */
package com.jalrenix.manhuntgaychat.photomanager.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface IPhotoManagerItem {

    @NonNull String getId();
    int getWidth();
    int getHeight();
    boolean isSelected();
    void setPosition(int index);
    @Nullable IPhotoManagerItem resize(final int originalWidth, final int originalHeight);

}
