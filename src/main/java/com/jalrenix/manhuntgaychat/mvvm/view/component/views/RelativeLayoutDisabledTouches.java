package com.jalrenix.manhuntgaychat.mvvm.view.component.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * A layout that swallows every touch, so neither its children nor the views under it react while
 * it is shown.
 */
public class RelativeLayoutDisabledTouches extends RelativeLayout {

    public RelativeLayoutDisabledTouches(Context context) {
        super(context);
    }

    public RelativeLayoutDisabledTouches(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RelativeLayoutDisabledTouches(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting every event keeps all touches away from the children.
        return true;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consuming every event also stops touches from reaching the views below this layout.
        return true;
    }
}
