/*
 * Picasso transformation that blurs each loaded bitmap through BlurImage and recycles the source.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component;

import android.graphics.Bitmap;

import com.jalrenix.manhuntgaychat.utils.BlurImage;
import com.squareup.picasso.Transformation;

public class BlurTransformation implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        Bitmap blurred = BlurImage.blur(source, 1, 50);
        // Picasso requires the input to be recycled when a different bitmap is returned.
        source.recycle();
        return blurred;
    }

    @Override
    public String key() {
        // Constant key, so Picasso caches every instance of this transformation under the same
        // entry.
        return "blur_image";
    }
}
