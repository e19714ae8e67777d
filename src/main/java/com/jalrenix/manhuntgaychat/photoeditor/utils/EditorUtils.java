package com.jalrenix.manhuntgaychat.photoeditor.utils;

import android.content.Context;

import java.io.File;

public class EditorUtils {

    /**
     * The editor's working folder in the app's cache; created on first use. The copies of the
     * opened image and the edited result are written here.
     */
    public static File getTempDir(Context context) {
        // The system may clear the app cache, so files here can vanish between runs.
        File dir = new File(context.getCacheDir(), "editor");
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        return dir;
    }
}
