package com.jalrenix.manhuntgaychat.utils;

/**
 * Where RxImagePicker takes an image from.
 */
public enum Sources {
    /**
     * The order is the declaration order, so ordinal() gives CAMERA 0 and GALLERY 1.
     */
    CAMERA, GALLERY
}
