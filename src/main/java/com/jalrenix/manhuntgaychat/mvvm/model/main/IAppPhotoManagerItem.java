/*
 * Photo manager item extended with a highlight flag, a title and a border colour for display.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.main;

import com.jalrenix.manhuntgaychat.photomanager.model.IPhotoManagerItem;

public interface IAppPhotoManagerItem extends IPhotoManagerItem {

    boolean isHighlighted();
    String getTitle();
    int getBorderColor();

}
