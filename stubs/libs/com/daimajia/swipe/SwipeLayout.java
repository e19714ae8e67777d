/*
 * Stand-in for com.daimajia.swipe.SwipeLayout of the AndroidSwipeLayout library, which no registry
 * serves. Written from the app's callers: the last child is the surface; a horizontal swipe, or
 * open()/close(), slides it aside to show the drag view (the first child unless addDrag names one)
 * at the right or left edge.
 */
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {

    /**
     * Only Left and Right exist in this stub, unlike the library's DragEdge, which also has Top
     * and Bottom for vertical swipes.
     */
    public enum DragEdge {
        Left,
        Right
    }

    public enum ShowMode {
        /** The drag view stays in place under the surface. */
        LayDown,
        /** The drag view is pulled in beside the surface. */
        PullOut
    }

    /** Lets a caller refuse a swipe that starts with the given event. */
    public interface SwipeDenier {
        boolean shouldDenySwipe(MotionEvent ev);
    }

    /**
     * This stub's listener has only three callbacks, unlike the library's SwipeListener, which
     * also declares onStartClose, onUpdate and onHandRelease.
     */
    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onClose(SwipeLayout layout);
    }

    private final ViewDragHelper dragHelper;
    private final List<SwipeDenier> swipeDeniers = new ArrayList<>();
    private final List<SwipeListener> swipeListeners = new ArrayList<>();
    private ShowMode showMode = ShowMode.PullOut;
    private DragEdge dragEdge = DragEdge.Right;
    private View dragView;
    /** Current horizontal offset of the surface; kept across layouts. */
    private int surfaceOffset;
    private boolean opened;
    private boolean opening;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    /**
     * In this stub the attributes reach only FrameLayout, unlike the library's constructor, which
     * also reads the SwipeLayout XML attributes such as drag_edge and show_mode; here those
     * attributes are ignored.
     */
    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    public void addSwipeDenier(SwipeDenier denier) {
        swipeDeniers.add(denier);
    }

    public void addSwipeListener(SwipeListener listener) {
        swipeListeners.add(listener);
    }

    public void setShowMode(ShowMode mode) {
        showMode = mode;
        requestLayout();
    }

    public void addDrag(DragEdge edge, View child) {
        dragEdge = edge;
        dragView = child;
        requestLayout();
    }

    public void open(boolean smooth) {
        moveSurfaceTo(openOffset(), smooth);
    }

    public void close(boolean smooth) {
        moveSurfaceTo(0, smooth);
    }

    private View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private View getDragView() {
        if (dragView != null && dragView.getParent() == this) return dragView;
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    private int openOffset() {
        View drag = getDragView();
        int width = drag == null ? 0 : drag.getMeasuredWidth();
        return dragEdge == DragEdge.Right ? -width : width;
    }

    private void moveSurfaceTo(int offset, boolean smooth) {
        View surface = getSurfaceView();
        if (surface == null) return;
        if (smooth && dragHelper.smoothSlideViewTo(surface, getPaddingLeft() + offset, surface.getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            dragHelper.abort();
            surface.offsetLeftAndRight(getPaddingLeft() + offset - surface.getLeft());
            onSurfaceMoved(surface.getLeft() - getPaddingLeft());
        }
    }

    private void onSurfaceMoved(int offset) {
        int delta = offset - surfaceOffset;
        surfaceOffset = offset;
        View drag = getDragView();
        if (showMode == ShowMode.PullOut && drag != null) {
            drag.offsetLeftAndRight(delta);
        }
        if (offset != 0 && !opened && !opening) {
            opening = true;
            for (SwipeListener listener : new ArrayList<>(swipeListeners)) listener.onStartOpen(this);
        }
        if (offset == 0 && (opened || opening)) {
            opened = false;
            opening = false;
            for (SwipeListener listener : new ArrayList<>(swipeListeners)) listener.onClose(this);
        } else if (offset != 0 && offset == openOffset() && !opened) {
            opened = true;
            opening = false;
            for (SwipeListener listener : new ArrayList<>(swipeListeners)) listener.onOpen(this);
        }
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View drag = getDragView();
        if (drag != null) {
            int width = drag.getMeasuredWidth();
            int dragLeft;
            if (showMode == ShowMode.PullOut) {
                dragLeft = dragEdge == DragEdge.Right ? getWidth() - getPaddingRight() + surfaceOffset
                        : getPaddingLeft() - width + surfaceOffset;
            } else {
                dragLeft = dragEdge == DragEdge.Right ? getWidth() - getPaddingRight() - width : getPaddingLeft();
            }
            drag.layout(dragLeft, drag.getTop(), dragLeft + width, drag.getBottom());
        }
        View surface = getSurfaceView();
        if (surface != null && surfaceOffset != 0) {
            surface.offsetLeftAndRight(surfaceOffset);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        for (SwipeDenier denier : swipeDeniers) {
            if (denier.shouldDenySwipe(ev)) return false;
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        for (SwipeDenier denier : swipeDeniers) {
            if (denier.shouldDenySwipe(event)) return super.onTouchEvent(event);
        }
        // A click on the layout itself still reaches its own listener.
        super.onTouchEvent(event);
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == getSurfaceView() && getDragView() != null;
        }

        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {
            // The list around the row must not take the gesture over while the row is dragged.
            if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return Math.abs(openOffset());
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            int offset = left - getPaddingLeft();
            int open = openOffset();
            offset = Math.max(Math.min(offset, Math.max(open, 0)), Math.min(open, 0));
            return getPaddingLeft() + offset;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return child.getTop();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            onSurfaceMoved(left - getPaddingLeft());
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int open = openOffset();
            float towardsOpen = open < 0 ? -xvel : xvel;
            boolean toOpen = towardsOpen > 0 || (towardsOpen == 0 && Math.abs(surfaceOffset) > Math.abs(open) / 2);
            dragHelper.settleCapturedViewAt(getPaddingLeft() + (toOpen ? open : 0), releasedChild.getTop());
            ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
        }
    }
}
