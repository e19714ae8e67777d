/*
 * Picasso transformation that shrinks a bitmap by the sampling factor and blurs the smaller copy,
 * trying the RenderScript blur first and falling back to FastBlur when RenderScript throws. Its
 * key carries radius and sampling, so differently configured instances are cached separately.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.renderscript.RSRuntimeException;

import com.jalrenix.manhuntgaychat.photoeditor.transformation.FastBlur;
import com.jalrenix.manhuntgaychat.photoeditor.transformation.RSBlur;
import com.squareup.picasso.Transformation;

public class PicassoBlurTransformation implements Transformation {

    private int radius;
    private int sampling;
    private Context context;

    public PicassoBlurTransformation(Context context, int radius, int sampling) {
        // Keeps the application context so the transformation does not hold an activity.
        this.context = context.getApplicationContext();
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        // Each dimension is divided by sampling with integer truncation: sampling 4 turns a
        // 400x300 source into 100x75. Sampling must be nonzero, and a source side smaller than
        // sampling gives zero, which createBitmap refuses.
        Bitmap blurred = Bitmap.createBitmap(source.getWidth() / sampling, source.getHeight() / sampling, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(blurred);
        // Scaling the canvas draws the full source into the smaller bitmap at origin.
        canvas.scale(1f / sampling, 1f / sampling);
        Paint paint = new Paint();
        // Bitmap filtering smooths the downscale instead of just skipping pixels.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(source, 0, 0, paint);

        try {
            blurred = RSBlur.blur(context, blurred, radius);
        } catch (RSRuntimeException e) {
            // Used when RenderScript fails at runtime on the device.
            blurred = FastBlur.blur(blurred, radius, true);
        }

        source.recycle();
        return blurred;
    }

    @Override
    public String key() {
        return "BlurTransformation(radius=" + radius + ", sampling=" + sampling + ")";
    }
}
