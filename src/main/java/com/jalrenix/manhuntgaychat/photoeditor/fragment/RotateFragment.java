/*
 * Keeps a rotation angle that two buttons change in 90-degree steps, calling updatePreview after
 * each change. render turns the bitmap it is given by that angle, or returns it as it is at 0.
 */
package com.jalrenix.manhuntgaychat.photoeditor.fragment;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import com.jalrenix.manhuntgaychat.photoeditor.R;

/**
 * Turns the image by quarter turns to the left or right.
 */
public class RotateFragment extends BaseEditorFragment {

    private int degrees;

    @Override
    protected int getLayoutId() {
        return R.layout.e_frg_rotate;
    }

    @Override
    protected void onSetUp(View root) {
        root.findViewById(R.id.e_btn_rotate_left).setOnClickListener(v -> rotate(-90));
        root.findViewById(R.id.e_btn_rotate_right).setOnClickListener(v -> rotate(90));
        updatePreview();
    }

    private void rotate(int delta) {
        // Adding 360 before the modulo keeps the angle within 0..270. From 0, a left turn gives (0
        // - 90 + 360) % 360 = 270 rather than -90.
        degrees = (degrees + delta + 360) % 360;
        updatePreview();
    }

    @Override
    protected Bitmap render(Bitmap source) {
        if (degrees == 0) {
            return source;
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees);
        // At 90 or 270 degrees the result has width and height swapped; the final true asks for
        // filtered sampling.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
}
