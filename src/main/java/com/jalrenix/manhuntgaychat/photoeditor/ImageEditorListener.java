/*
 * Callbacks that EditorManager.loadImage posts to the UI thread around an image load.
 */
package com.jalrenix.manhuntgaychat.photoeditor;

public interface ImageEditorListener {
    void onError(int errorCode);

    void onStart();

    void onSuccess();
}
