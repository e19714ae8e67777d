/*
 * Shrinks the image to a percentage of its size set with a slider. The slider reports 0..90, which
 * MIN_PERCENT shifts to 10..100. Each change stores the percent and calls updatePreview, which
 * this class overrides so that a label shows the resulting pixel size before the base class's own
 * update runs.
 */
package com.jalrenix.manhuntgaychat.photoeditor.fragment;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jalrenix.manhuntgaychat.photoeditor.R;

/**
 * Makes the image smaller: the slider sets the new size from 10 to 100 percent, shown in pixels.
 */
public class ScaleFragment extends BaseEditorFragment {

    private static final int MIN_PERCENT = 10;

    private int percent = 100;
    private TextView sizeText;

    @Override
    protected int getLayoutId() {
        return R.layout.e_frg_scale;
    }

    @Override
    protected void onSetUp(View root) {
        sizeText = root.findViewById(R.id.e_text_size);
        SeekBar seekBar = root.findViewById(R.id.e_seek_scale);
        seekBar.setMax(100 - MIN_PERCENT);
        seekBar.setProgress(percent - MIN_PERCENT);
        // The listener is attached after setProgress, so placing the slider at its starting
        // position does not call setPercent.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                setPercent(progress + MIN_PERCENT);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        updatePreview();
    }

    private void setPercent(int percent) {
        this.percent = percent;
        updatePreview();
    }

    @Override
    protected void updatePreview() {
        Bitmap source = getSource();
        if (source != null) {
            // Only when a source bitmap is available does the label get updated; the values shown
            // are the same ones render will use.
            sizeText.setText(getString(R.string.e_scale_size, scaled(source.getWidth()), scaled(source.getHeight())));
        }
        super.updatePreview();
    }

    private int scaled(int size) {
        // Integer division rounds down and the result never drops below 1 pixel. A width of 1000
        // at 35 percent gives 350, while 5 at 10 percent gives 0, which is raised to 1.
        return Math.max(1, size * percent / 100);
    }

    @Override
    protected Bitmap render(Bitmap source) {
        // At 100 percent the source is returned itself rather than a copy of the same size.
        if (percent >= 100) {
            return source;
        }
        return Bitmap.createScaledBitmap(source, scaled(source.getWidth()), scaled(source.getHeight()), true);
    }
}
