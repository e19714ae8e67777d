package com.jalrenix.manhuntgaychat.photoeditor.transformation;

import android.graphics.Bitmap;

/**
 * Blur in plain Java, for where RenderScript is not available: three passes of a box blur
 * (horizontal, then vertical) over the ARGB pixels, which comes close to a Gaussian blur.
 */
public class FastBlur {

    /**
     * Each extra pass brings the box shape closer to a Gaussian.
     */
    private static final int PASSES = 3;

    /**
     * Blurs the bitmap with the given radius in pixels. With canReuseInBitmap a mutable bitmap is
     * changed in place; otherwise a copy is blurred and returned. A radius below 1 returns the
     * bitmap as it is.
     */
    public static Bitmap blur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        if (radius < 1) {
            return sentBitmap;
        }
        // A bitmap that is immutable or may not be reused is copied as mutable ARGB_8888 so
        // setPixels can write the result.
        Bitmap bitmap = canReuseInBitmap && sentBitmap.isMutable()
                ? sentBitmap
                : sentBitmap.copy(Bitmap.Config.ARGB_8888, true);

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Two full-size int arrays, about 4 MB each for a 1000 x 1000 image.
        int[] pixels = new int[width * height];
        int[] buffer = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        for (int pass = 0; pass < PASSES; pass++) {
            // Rows go from pixels into buffer and columns back into pixels, so after each pass the
            // result sits in pixels, which setPixels writes.
            boxBlur(pixels, buffer, width, height, radius, true);
            boxBlur(buffer, pixels, width, height, radius, false);
        }

        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * One box pass along rows (horizontal) or columns: each output pixel is the mean of the
     * pixels within radius on that line, edges clamped to the first and last pixel.
     */
    private static void boxBlur(int[] in, int[] out, int width, int height, int radius, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        int step = horizontal ? 1 : width;
        int window = radius * 2 + 1;

        for (int line = 0; line < lines; line++) {
            int start = horizontal ? line * width : line;
            int a = 0, r = 0, g = 0, b = 0;
            // Seed sum for the first output pixel; clamping counts the first pixel radius + 1
            // times.
            for (int i = -radius; i <= radius; i++) {
                int p = in[start + clamp(i, length) * step];
                // >>> keeps alpha at 0 to 255; >> would turn an opaque pixel's 255 into -1.
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int i = 0; i < length; i++) {
                // Integer division truncates, so a channel can drop by up to 1 per pass.
                out[start + i * step] = ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
                // Slide the window one step. Radius 1 on [10, 20, 30]: seed 10 + 10 + 20 = 40,
                // output 13; then 40 - 10 + 30 = 60, output 20.
                int leaving = in[start + clamp(i - radius, length) * step];
                int entering = in[start + clamp(i + radius + 1, length) * step];
                a += (entering >>> 24) - (leaving >>> 24);
                r += ((entering >> 16) & 0xff) - ((leaving >> 16) & 0xff);
                g += ((entering >> 8) & 0xff) - ((leaving >> 8) & 0xff);
                b += (entering & 0xff) - (leaving & 0xff);
            }
        }
    }

    private static int clamp(int index, int length) {
        return index < 0 ? 0 : (index >= length ? length - 1 : index);
    }
}
