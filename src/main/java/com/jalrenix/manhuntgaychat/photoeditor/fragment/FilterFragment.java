/*
 * Applies one of four looks to the image, chosen by button: unchanged, grey, sepia or blurred.
 * Each button stores its choice and calls updatePreview. render turns the choice into a colour
 * matrix drawn through a Paint onto a new bitmap, or hands the bitmap to FastBlur, or returns the
 * source as it is for NONE.
 */
package com.jalrenix.manhuntgaychat.photoeditor.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

import com.jalrenix.manhuntgaychat.photoeditor.R;
import com.jalrenix.manhuntgaychat.photoeditor.transformation.FastBlur;

/**
 * Colour filters (black and white, sepia) and a blur.
 */
public class FilterFragment extends BaseEditorFragment {

    private enum Filter {NONE, GRAYSCALE, SEPIA, BLUR}

    /**
     * Radius in pixels passed to FastBlur, which runs three box passes of this size over the
     * image.
     */
    private static final int BLUR_RADIUS = 8;

    private Filter filter = Filter.NONE;

    @Override
    protected int getLayoutId() {
        return R.layout.e_frg_filter;
    }

    @Override
    protected void onSetUp(View root) {
        root.findViewById(R.id.e_btn_filter_none).setOnClickListener(v -> setFilter(Filter.NONE));
        root.findViewById(R.id.e_btn_filter_gray).setOnClickListener(v -> setFilter(Filter.GRAYSCALE));
        root.findViewById(R.id.e_btn_filter_sepia).setOnClickListener(v -> setFilter(Filter.SEPIA));
        root.findViewById(R.id.e_btn_filter_blur).setOnClickListener(v -> setFilter(Filter.BLUR));
        updatePreview();
    }

    private void setFilter(Filter filter) {
        this.filter = filter;
        updatePreview();
    }

    @Override
    protected Bitmap render(Bitmap source) {
        switch (filter) {
            case GRAYSCALE:
                return applyColorMatrix(source, grayscale());
            case SEPIA:
                // Sepia starts from grey and then scales each channel. postConcat applies the tint
                // after the desaturation, so a grey of 200 becomes red 200, green 178 and blue
                // 142.
                ColorMatrix sepia = grayscale();
                ColorMatrix tint = new ColorMatrix();
                tint.setScale(1f, 0.89f, 0.71f, 1f);
                sepia.postConcat(tint);
                return applyColorMatrix(source, sepia);
            case BLUR:
                // Passing false makes FastBlur blur a mutable copy, so the source bitmap keeps its
                // pixels.
                return FastBlur.blur(source, BLUR_RADIUS, false);
            default:
                return source;
        }
    }

    /**
     * Saturation 0 replaces each pixel's colour with a weighted grey of its red, green and blue
     * values.
     */
    private static ColorMatrix grayscale() {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0f);
        return matrix;
    }

    private static Bitmap applyColorMatrix(Bitmap source, ColorMatrix matrix) {
        // Draws into a new ARGB_8888 bitmap of the same size, so the filter never writes into the
        // source bitmap.
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }
}
