package com.jalrenix.manhuntgaychat.mvvm.view.component.zoomable;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A double tap zooms in on the tapped point, or back out when the image is zoomed.
 */
public class DoubleTapGestureListener extends GestureDetector.SimpleOnGestureListener {
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final ZoomableDraweeViewSupport view;

    public DoubleTapGestureListener(ZoomableDraweeViewSupport view) {
        this.view = view;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (view.isZoomed()) {
            view.resetZoom();
        } else {
            view.zoomTo(DOUBLE_TAP_SCALE, e.getX(), e.getY());
        }
        return true;
    }
}
