/*
 * Lays out each non-gone child centred inside a box whose position and size are given as
 * percentages of the layout's own size. setPercentages stores the left, top, width and height
 * percents, which default to a full box of 0, 0, 100 and 100. onMeasure limits each child to the
 * box size, and onLayout centres each measured child in that box. New values take effect on the
 * next measure and layout pass.
 */
package com.jalrenix.manhuntgaychat.videochat.mvvm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class PercentFrameLayout extends ViewGroup {

    private int leftPercent = 0;
    private int topPercent = 0;
    private int widthPercent = 100;
    private int heightPercent = 100;

    public PercentFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PercentFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPercentages(int leftPercent, int topPercent, int widthPercent, int heightPercent) {
        this.leftPercent = leftPercent;
        this.topPercent = topPercent;
        this.widthPercent = widthPercent;
        this.heightPercent = heightPercent;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        // Integer division truncates: a width of 1001 at 50 percent gives a 500-pixel box.
        int boxWidth = width * this.widthPercent / 100;
        int boxHeight = height * this.heightPercent / 100;
        // l and t are reused as the box origin in this layout's own coordinates, because
        // child.layout takes positions relative to the parent, not to the screen.
        l = width * this.leftPercent / 100;
        t = height * this.topPercent / 100;

        for (int i = 0; i < this.getChildCount(); ++i) {
            View child = this.getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                int cw = child.getMeasuredWidth();
                int ch = child.getMeasuredHeight();
                int cl = l;
                int ct = t;
                // For a 1000x2000 box at origin 0,0 and a child measured at 800x600, cl =
                // (1000-800)/2 = 100 and ct = (2000-600)/2 = 700. A child larger than the box gets
                // a negative offset and overflows it evenly on both sides.
                cl += (boxWidth - cw) / 2;
                ct += (boxHeight - ch) / 2;
                child.layout(cl, ct, cl + cw, ct + ch);
            }
        }

    }

    @Override
    public boolean shouldDelayChildPressedState() {
        // Returning false tells the framework to show the children's pressed state at once, as for
        // a container that does not scroll.
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize returns the spec's size for AT_MOST and EXACTLY, and Integer.MAX_VALUE
        // for UNSPECIFIED.
        int width = getDefaultSize(Integer.MAX_VALUE, widthMeasureSpec);
        int height = getDefaultSize(Integer.MAX_VALUE, heightMeasureSpec);
        this.setMeasuredDimension(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        // Children may be at most the box size: a 1000-pixel width at 50 percent allows at most
        // 500.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(width * this.widthPercent / 100, MeasureSpec.AT_MOST);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height * this.heightPercent / 100, MeasureSpec.AT_MOST);

        for (int i = 0; i < this.getChildCount(); ++i) {
            View child = this.getChildAt(i);
            // 8 is View.GONE, the same test onLayout applies, so hidden-but-not-gone children are
            // still measured.
            if (child.getVisibility() != 8) {
                child.measure(widthMeasureSpec, heightMeasureSpec);
            }
        }

    }
}
