/*
 * Holds the two file paths of a loaded image: the copied original, set at construction, and its
 * scaled copy, set afterwards.
 */
package com.jalrenix.manhuntgaychat.photoeditor;

public class ImageItem {
    public String path;
    public String scaledPath;

    public ImageItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getScaledPath() {
        return scaledPath;
    }

    public void setScaledPath(String scaledPath) {
        this.scaledPath = scaledPath;
    }
}
