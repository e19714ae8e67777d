/*
 * Finds the app's external files directory and a hidden .Images folder inside it, creating either
 * one when missing, and can delete that folder with everything in it.
 */
package com.jalrenix.manhuntgaychat.mvvm.helpers;

import android.content.Context;

import com.jalrenix.manhuntgaychat.photoeditor.utils.IoUtils;

import java.io.File;
import java.io.IOException;

public class FileManagerHelper {

    public static final String FILE_PROVIDER_AUTHORITY = "com.jalrenix.manhuntgaychat".concat(".fileprovider");

    public static void clearImageDirectory(Context context) throws IOException {
        File dir = getImagesDirectory(context);
        // getImagesDirectory creates the folder again on its next call.
        IoUtils.deleteRecursively(dir);
    }

    private static File getExternalFilesDirectory(Context context) throws IOException {
        File file = context.getExternalFilesDir(null);
        if (file == null) {
            // A null directory means external storage is unavailable, and that is reported as an
            // IOException with no message.
            throw new IOException();
        }
        if (!file.exists() && !file.mkdirs()) {
            throw new IOException();
        }
        return file;
    }

    public static File getImagesDirectory(Context context) throws IOException {
        File file = new File(getExternalFilesDirectory(context), ".Images");
        if (!file.exists() && !file.mkdirs()) {
            throw new IOException();
        }
        return file;
    }
}
