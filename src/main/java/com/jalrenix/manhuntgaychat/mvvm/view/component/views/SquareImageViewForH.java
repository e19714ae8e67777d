package com.jalrenix.manhuntgaychat.mvvm.view.component.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view as wide as it is high; its height decides.
 */
public class SquareImageViewForH extends AppCompatImageView {

    public SquareImageViewForH(Context context) {
        super(context);
    }

    public SquareImageViewForH(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageViewForH(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, heightMeasureSpec);
    }
}
