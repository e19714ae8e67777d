package com.jalrenix.manhuntgaychat.mvvm.view.component.views;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A Fresco image view as high as it is wide; its width decides.
 */
public class SquareSimpleDraweeViewForW extends SimpleDraweeView {

    public SquareSimpleDraweeViewForW(Context context) {
        super(context);
    }

    public SquareSimpleDraweeViewForW(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareSimpleDraweeViewForW(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
