/*
 * Serializable read-only view of one stored image: its index, size, approval, visibility, default
 * flag and URLs.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.main;

import java.io.Serializable;

public interface IImageDetails extends Serializable {
    int getIndex();
    int getSize();

    boolean isApproved();
    String getUrl();
    String getVisibility();
    String getThumbnailUrl();
    String getFullUrl();
    boolean isDefault();

}
