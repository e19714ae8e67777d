package com.jalrenix.manhuntgaychat.photoeditor.transformation;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * Blur with RenderScript's intrinsic Gaussian blur, done in place on the bitmap. RenderScript is
 * deprecated from Android 12 on (and has no runtime under Robolectric), so there, and on every
 * failure to run it, RSRuntimeException is thrown, on which callers fall back to FastBlur.
 */
public class RSBlur {

    /** The largest radius ScriptIntrinsicBlur takes. */
    private static final int MAX_RADIUS = 25;

    public static Bitmap blur(Context context, Bitmap bitmap, int radius) throws RSRuntimeException {
        if (radius < 1) {
            return bitmap;
        }
        // Checked before any RenderScript object is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            throw new RSRuntimeException("RenderScript is deprecated on this Android version.");
        }
        RenderScript rs = null;
        Allocation input = null;
        Allocation output = null;
        ScriptIntrinsicBlur blur = null;
        try {
            rs = RenderScript.create(context);
            input = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE,
                    Allocation.USAGE_SCRIPT);
            output = Allocation.createTyped(rs, input.getType());
            // U8_4 is four 8-bit channels per pixel, the layout of an ARGB_8888 bitmap.
            blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            blur.setInput(input);
            // radius is at least 1 here, so the value stays within 1 to MAX_RADIUS.
            blur.setRadius(Math.min(radius, MAX_RADIUS));
            blur.forEach(output);
            // The result replaces the pixels of the caller's bitmap; no copy is made.
            output.copyTo(bitmap);
        } catch (RSRuntimeException e) {
            throw e;
        } catch (RuntimeException | LinkageError e) {
            throw new RSRuntimeException("RenderScript is not available: " + e);
        } finally {
            // If create failed nothing else was made. The script and allocations are destroyed
            // before their context.
            if (rs != null) {
                if (blur != null) {
                    blur.destroy();
                }
                if (input != null) {
                    input.destroy();
                }
                if (output != null) {
                    output.destroy();
                }
                rs.destroy();
            }
        }
        return bitmap;
    }
}
