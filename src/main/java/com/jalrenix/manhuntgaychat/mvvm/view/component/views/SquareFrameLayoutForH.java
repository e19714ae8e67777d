package com.jalrenix.manhuntgaychat.mvvm.view.component.views;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/**
 * A frame as wide as it is high; its height decides.
 */
public class SquareFrameLayoutForH extends FrameLayout {

    public SquareFrameLayoutForH(Context context) {
        super(context);
    }

    public SquareFrameLayoutForH(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareFrameLayoutForH(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the height spec for both dimensions makes the width follow the height, and the
        // width spec from the parent is ignored.
        super.onMeasure(heightMeasureSpec, heightMeasureSpec);
    }
}
