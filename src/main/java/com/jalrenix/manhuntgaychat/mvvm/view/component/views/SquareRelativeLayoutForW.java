package com.jalrenix.manhuntgaychat.mvvm.view.component.views;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.RelativeLayout;

/**
 * A relative layout as high as it is wide; its width decides.
 */
public class SquareRelativeLayoutForW extends RelativeLayout {

    public SquareRelativeLayoutForW(Context context) {
        super(context);
    }

    public SquareRelativeLayoutForW(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelativeLayoutForW(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
