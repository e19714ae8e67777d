package com.jalrenix.manhuntgaychat.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.common.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Image file helpers for picked and sent photos.
 */
public class ImageUtils {

    private static final int JPEG_QUALITY = 90;

    /**
     * Checks the JPEG start-of-image marker, FF D8 FF, at the start of the file.
     */
    public static boolean isJpeg(File file) {
        byte[] header = new byte[3];
        try (InputStream in = new FileInputStream(file)) {
            // A short read, as with a file under three bytes, counts as not JPEG.
            if (in.read(header) != header.length) {
                return false;
            }
        } catch (IOException e) {
            Logger.logError(e);
            return false;
        }
        return (header[0] & 0xFF) == 0xFF && (header[1] & 0xFF) == 0xD8 && (header[2] & 0xFF) == 0xFF;
    }

    /**
     * A path in the app's cache folder for a resized copy of the given file.
     */
    public static String createCachePath(Context context, String sourcePath) {
        // Sources with the same file name share one cache path, so a later copy overwrites an
        // earlier one.
        return new File(context.getCacheDir(), "resized_" + new File(sourcePath).getName()).getAbsolutePath();
    }

    /**
     * Writes a JPEG copy of the source whose longer side is at most maxSizePixel; smaller images
     * keep their size. Returns false when the source can't be decoded or the copy can't be written.
     */
    public static boolean resizeImage(String sourcePath, String destinationPath, int maxSizePixel) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(sourcePath, bounds);
        // The bounds stay non-positive when the file is not an image BitmapFactory can read.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return false;
        }

        // Decodes at the largest power of two reduction that stays at or above the target size.
        int longerSide = Math.max(bounds.outWidth, bounds.outHeight);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // A 4000-pixel side with a maximum of 1000 decodes with a sample of 4, giving 1000. A
        // 3000-pixel side decodes with 2, giving 1500, which is scaled next.
        while (longerSide / (options.inSampleSize * 2) >= maxSizePixel) {
            options.inSampleSize *= 2;
        }
        Bitmap decoded = BitmapFactory.decodeFile(sourcePath, options);
        if (decoded == null) {
            return false;
        }

        Bitmap scaled = decoded;
        int decodedLongerSide = Math.max(decoded.getWidth(), decoded.getHeight());
        if (decodedLongerSide > maxSizePixel) {
            // The 1500-pixel case gives a ratio of 2/3, so 1500x1000 becomes 1000x667.
            float ratio = (float) maxSizePixel / decodedLongerSide;
            scaled = Bitmap.createScaledBitmap(decoded,
                    Math.max(1, Math.round(decoded.getWidth() * ratio)),
                    Math.max(1, Math.round(decoded.getHeight() * ratio)), true);
        }

        try (OutputStream out = new FileOutputStream(destinationPath)) {
            return scaled.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        } catch (IOException e) {
            Logger.logError(e);
            return false;
        } finally {
            // The check keeps decoded from being recycled twice when it was not scaled. The
            // compress result is already computed when this runs.
            if (scaled != decoded) {
                scaled.recycle();
            }
            decoded.recycle();
        }
    }
}
