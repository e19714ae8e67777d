package com.jalrenix.manhuntgaychat.photoeditor.utils;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageUtils {

    /**
     * JPEG keeps no alpha, and each Apply re-encodes the whole image, so loss adds up over
     * repeated edits.
     */
    private static final int JPEG_QUALITY = 95;

    /**
     * Writes the bitmap as a JPEG to path, replacing any file there. A null bitmap (an image that
     * could not be decoded) or a failed write throws, so callers can tell the file is not there.
     */
    public static void saveBitmap(String path, Bitmap bitmap) throws IOException {
        if (bitmap == null) {
            throw new IOException("No image to save: " + path);
        }
        try (OutputStream out = new FileOutputStream(path)) {
            // compress reports failure by returning false, not by throwing.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)) {
                throw new IOException("Could not encode image: " + path);
            }
        }
    }
}
