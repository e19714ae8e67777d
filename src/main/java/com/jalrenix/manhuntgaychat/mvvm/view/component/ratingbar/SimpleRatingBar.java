package com.jalrenix.manhuntgaychat.mvvm.view.component.ratingbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A row of stars showing a rating in half-star steps; touching the row sets the rating and tells
 * the listener. Sizes and defaults come from SimpleRatingBarConstants (sizes in dp).
 */
public class SimpleRatingBar extends View {
    private static final int FILLED_COLOR = Color.rgb(0xFF, 0xB3, 0x00);
    private static final int EMPTY_COLOR = Color.rgb(0xCC, 0xCC, 0xCC);

    private final Paint filledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    /**
     * This is fixed when the view is built, and setRating clamps the rating to it.
     */
    private final int maxRating = SimpleRatingBarConstants.getMaxRating();
    private float starSize;
    private float starPadding;
    private float rating = SimpleRatingBarConstants.getDefaultRating();
    @Nullable
    private OnRatingChangedListener listener;

    public SimpleRatingBar(Context context) {
        super(context);
        init();
    }

    public SimpleRatingBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SimpleRatingBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        starSize = dpToPx(SimpleRatingBarConstants.getStarSize());
        starPadding = dpToPx(SimpleRatingBarConstants.getStarPadding());
        filledPaint.setColor(FILLED_COLOR);
        emptyPaint.setColor(EMPTY_COLOR);
    }

    private float dpToPx(int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public float getRating() {
        return rating;
    }

    /**
     * Keeps the rating between 0 and the number of stars.
     */
    public void setRating(float rating) {
        // For example, with 5 stars, 7 becomes 5 and -1 becomes 0.
        float newRating = Math.max(0f, Math.min(rating, maxRating));
        // An unchanged rating neither redraws nor notifies the listener, so repeated move events
        // within one half star stay quiet.
        if (newRating == this.rating) {
            return;
        }
        float oldRating = this.rating;
        this.rating = newRating;
        invalidate();
        // The listener fires for changes made in code as well as by touch.
        if (listener != null) {
            listener.onRatingChanged(oldRating, newRating);
        }
    }

    public void setOnRatingChangedListener(@Nullable OnRatingChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // n stars have n - 1 gaps between them. For example, 5 stars of 20 px with 4 px gaps give
        // 5*20 + 4*4 = 116 px before padding.
        int width = (int) (maxRating * starSize + (maxRating - 1) * starPadding) + getPaddingLeft() + getPaddingRight();
        int height = (int) starSize + getPaddingTop() + getPaddingBottom();
        // resolveSize lets an exact parent size, or a smaller upper limit, override this size.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = getPaddingTop();
        for (int i = 0; i < maxRating; i++) {
            float left = getPaddingLeft() + i * (starSize + starPadding);
            buildStar(left, top);
            // Every star is drawn empty first, and the filled part is then painted over it.
            canvas.drawPath(starPath, emptyPaint);
            // This is the share of star i to fill, from 0 to 1. For example, a rating of 3.5 fills
            // stars 0 to 2 fully, star 3 half and star 4 not at all.
            float fill = Math.max(0f, Math.min(rating - i, 1f));
            if (fill > 0f) {
                // The clip is saved and restored so it does not limit the next star.
                int saveCount = canvas.save();
                canvas.clipRect(left, top, left + starSize * fill, top + starSize);
                canvas.drawPath(starPath, filledPaint);
                canvas.restoreToCount(saveCount);
            }
        }
    }

    /**
     * A five-pointed star filling the square at left, top.
     */
    private void buildStar(float left, float top) {
        float centerX = left + starSize / 2f;
        float centerY = top + starSize / 2f;
        float outer = starSize / 2f;
        // The inner points sit at 0.4 of the outer radius, which sets how thin the arms are.
        float inner = outer * 0.4f;
        starPath.reset();
        for (int point = 0; point < 10; point++) {
            // There are ten points 36 degrees apart, starting straight up at -90 degrees and
            // alternating between the outer and inner radius.
            double angle = Math.PI / 5 * point - Math.PI / 2;
            float radius = point % 2 == 0 ? outer : inner;
            float x = centerX + (float) (radius * Math.cos(angle));
            float y = centerY + (float) (radius * Math.sin(angle));
            if (point == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar does not consume touches, so they pass on to other views.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // A touch left of the padding gives a negative position, which setRating clamps to
                // 0.
                float x = event.getX() - getPaddingLeft();
                // The position is measured in star widths, each including the gap after the star.
                float stars = x / (starSize + starPadding);
                // Rounded up to the next half star, so touching a star's left half gives half.
                setRating((float) Math.ceil(stars * 2f) / 2f);
                // Down, move and up are consumed, so the rest of the gesture keeps coming to this
                // view.
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
