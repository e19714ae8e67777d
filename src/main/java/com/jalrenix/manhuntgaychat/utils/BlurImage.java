package com.jalrenix.manhuntgaychat.utils;

import android.graphics.Bitmap;

/**
 * Box blur on the CPU, one horizontal and one vertical pass.
 */
public class BlurImage {

    /**
     * Returns a new bitmap, the source reduced by scale (1 keeps its size) and blurred with the
     * given radius in pixels. The source is left as it is.
     */
    public static Bitmap blur(Bitmap source, int scale, int radius) {
        // A scale below 1 acts as 1. Each side stays at least 1 pixel, so a 1080x720 source at
        // scale 4 becomes 270x180.
        int width = Math.max(1, source.getWidth() / Math.max(1, scale));
        int height = Math.max(1, source.getHeight() / Math.max(1, scale));
        Bitmap result = Bitmap.createScaledBitmap(source, width, height, true);
        // createScaledBitmap can return the source itself. The copy keeps the source untouched and
        // makes setPixels possible.
        if (result == source || !result.isMutable()) {
            result = result.copy(Bitmap.Config.ARGB_8888, true);
        }

        int[] pixels = new int[width * height];
        result.getPixels(pixels, 0, width, 0, 0, width, height);
        blurLines(pixels, width, height, radius, true);
        blurLines(pixels, width, height, radius, false);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * Replaces each pixel by the mean of the 2 * radius + 1 pixels around it along rows or
     * columns; the edge pixels are repeated past the border.
     */
    private static void blurLines(int[] pixels, int width, int height, int radius, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        // Radius 3 averages 7 pixels; radius 0 leaves the line unchanged.
        int window = 2 * radius + 1;
        int[] line = new int[length];
        for (int l = 0; l < lines; l++) {
            for (int i = 0; i < length; i++) {
                line[i] = pixels[horizontal ? l * width + i : i * width + l];
            }
            // Sums stay in long, so large windows cannot overflow.
            long a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                // The first window covers -radius to radius around pixel 0, repeating the edge
                // pixel.
                int p = line[clamp(i, length)];
                // The unsigned shift keeps alpha in 0 to 255 instead of sign-extending.
                a += p >>> 24;
                r += (p >> 16) & 0xFF;
                g += (p >> 8) & 0xFF;
                b += p & 0xFF;
            }
            for (int i = 0; i < length; i++) {
                pixels[horizontal ? l * width + i : i * width + l] = (int) ((a / window) << 24
                        | (r / window) << 16 | (g / window) << 8 | (b / window));
                // The mean for i is written first. Then the window slides by dropping i - radius
                // and adding i + radius + 1, giving the sum centred on i + 1.
                int removed = line[clamp(i - radius, length)];
                int added = line[clamp(i + radius + 1, length)];
                a += (added >>> 24) - (removed >>> 24);
                r += ((added >> 16) & 0xFF) - ((removed >> 16) & 0xFF);
                g += ((added >> 8) & 0xFF) - ((removed >> 8) & 0xFF);
                b += (added & 0xFF) - (removed & 0xFF);
            }
        }
    }

    private static int clamp(int index, int length) {
        return index < 0 ? 0 : (index >= length ? length - 1 : index);
    }
}
