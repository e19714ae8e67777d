package com.jalrenix.manhuntgaychat.mvvm.view.component.views;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.RelativeLayout;

/**
 * A relative layout as wide as it is high; its height decides.
 */
public class SquareRelativeLayoutForH extends RelativeLayout {

    public SquareRelativeLayoutForH(Context context) {
        super(context);
    }

    public SquareRelativeLayoutForH(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelativeLayoutForH(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, heightMeasureSpec);
    }
}
