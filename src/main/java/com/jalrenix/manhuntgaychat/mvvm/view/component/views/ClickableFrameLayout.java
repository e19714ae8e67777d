package com.jalrenix.manhuntgaychat.mvvm.view.component.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A frame that, while clickable, takes every touch itself, so a tap on any child counts as a
 * click on the frame.
 */
public class ClickableFrameLayout extends FrameLayout {

    public ClickableFrameLayout(Context context) {
        super(context);
    }

    public ClickableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickableFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting sends every touch, including the first down, to the frame's own
        // onTouchEvent. While the frame is not clickable, children receive touches as usual.
        return isClickable() || super.onInterceptTouchEvent(ev);
    }
}
