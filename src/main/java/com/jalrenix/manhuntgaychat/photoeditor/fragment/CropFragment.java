/*
 * Crops the working image to a centred rectangle with a fixed width-to-height ratio, chosen with
 * one of three buttons. Each button stores its ratio and calls updatePreview. render cuts that
 * rectangle out of the bitmap it is given, or returns the bitmap unchanged while no ratio has been
 * set.
 */
package com.jalrenix.manhuntgaychat.photoeditor.fragment;

import android.graphics.Bitmap;
import android.view.View;

import com.jalrenix.manhuntgaychat.photoeditor.R;

/**
 * Crops the image to the largest centred area of the chosen shape (square, 3:4 or 4:3).
 */
public class CropFragment extends BaseEditorFragment {

    /** Width divided by height of the crop; 0 keeps the whole image. */
    private float ratio;

    @Override
    protected int getLayoutId() {
        return R.layout.e_frg_crop;
    }

    @Override
    protected void onSetUp(View root) {
        root.findViewById(R.id.e_btn_crop_square).setOnClickListener(v -> setRatio(1f));
        root.findViewById(R.id.e_btn_crop_portrait).setOnClickListener(v -> setRatio(3f / 4f));
        root.findViewById(R.id.e_btn_crop_landscape).setOnClickListener(v -> setRatio(4f / 3f));
        updatePreview();
    }

    private void setRatio(float ratio) {
        this.ratio = ratio;
        updatePreview();
    }

    @Override
    protected Bitmap render(Bitmap source) {
        if (ratio <= 0) {
            return source;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        int cropWidth = width;
        // The crop first takes the full width and only falls back to the full height when that is
        // too tall. For example, a 1000x800 image with ratio 1 gives cropHeight 1000, which
        // exceeds 800, so the crop becomes 800x800 at offset (100, 0).
        int cropHeight = Math.round(width / ratio);
        if (cropHeight > height) {
            cropHeight = height;
            // With the portrait ratio 0.75 on a 1000x800 image, round(1000 / 0.75) = 1333 is too
            // tall, so the crop is 600x800, starting at x = (1000 - 600) / 2 = 200.
            cropWidth = Math.round(height * ratio);
        }
        return Bitmap.createBitmap(source, (width - cropWidth) / 2, (height - cropHeight) / 2,
                cropWidth, cropHeight);
    }
}
