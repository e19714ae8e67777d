/*
 * Stand-in for com.androidadvance.topsnackbar.TSnackbar of the TopSnackbar library, which no
 * registry serves. Written from the app's caller: a bar with a text and an optional left icon,
 * shown at the top of the nearest frame around the given view and dismissed after its duration
 * (in milliseconds) or by dismiss().
 */
package com.androidadvance.topsnackbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

public final class TSnackbar {

    /** The bar's view; its message is the TextView with id snackbar_text. */
    public static class SnackbarLayout extends LinearLayout {
        private final TextView messageView;

        public SnackbarLayout(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER_VERTICAL);
            setBackgroundColor(0xFF323232);
            int padding = dp(context, 12);
            setPadding(padding, padding, padding, padding);
            messageView = new TextView(context);
            messageView.setId(com.google.android.material.R.id.snackbar_text);
            messageView.setTextColor(Color.WHITE);
            addView(messageView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }

        public TextView getMessageView() {
            return messageView;
        }
    }

    private final ViewGroup parent;
    private final SnackbarLayout view;
    private final int duration;
    private boolean shown;
    private final Runnable dismissRunnable = this::dismiss;

    private TSnackbar(ViewGroup parent, int duration) {
        this.parent = parent;
        this.view = new SnackbarLayout(parent.getContext());
        this.duration = duration;
    }

    /**
     * A bar over the given view. A positive duration is the time in milliseconds it stays shown;
     * otherwise it stays until dismissed.
     */
    public static TSnackbar make(View view, CharSequence text, int duration) {
        ViewGroup parent = findSuitableParent(view);
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view.");
        }
        TSnackbar snackbar = new TSnackbar(parent, duration);
        snackbar.view.getMessageView().setText(text);
        return snackbar;
    }

    /** The nearest CoordinatorLayout, else the outermost FrameLayout, around the view. */
    private static ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;
        View current = view;
        while (current != null) {
            if (current instanceof CoordinatorLayout) {
                return (ViewGroup) current;
            }
            if (current instanceof FrameLayout) {
                fallback = (ViewGroup) current;
                if (current.getId() == android.R.id.content) {
                    return fallback;
                }
            }
            current = current.getParent() instanceof View ? (View) current.getParent() : null;
        }
        if (fallback == null && view instanceof ViewGroup) {
            fallback = (ViewGroup) view;
        }
        return fallback;
    }

    public View getView() {
        return view;
    }

    /** Puts the icon left of the text, scaled to sizeDp. */
    public TSnackbar setIconLeft(@DrawableRes int drawableRes, float sizeDp) {
        Drawable drawable = ContextCompat.getDrawable(view.getContext(), drawableRes);
        if (drawable != null) {
            int size = dp(view.getContext(), sizeDp);
            drawable.setBounds(0, 0, size, size);
        }
        TextView message = view.getMessageView();
        Drawable[] drawables = message.getCompoundDrawables();
        message.setCompoundDrawables(drawable, drawables[1], drawables[2], drawables[3]);
        return this;
    }

    public TSnackbar setIconPadding(int padding) {
        view.getMessageView().setCompoundDrawablePadding(padding);
        return this;
    }

    public void show() {
        if (shown) return;
        if (view.getParent() == null) {
            ViewGroup.MarginLayoutParams params = parent instanceof CoordinatorLayout
                    ? new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (params instanceof CoordinatorLayout.LayoutParams) {
                ((CoordinatorLayout.LayoutParams) params).gravity = Gravity.TOP;
            } else {
                ((FrameLayout.LayoutParams) params).gravity = Gravity.TOP;
            }
            parent.addView(view, params);
        }
        shown = true;
        // A duration of zero or below keeps the bar until dismiss() in this stub. The library
        // follows Material's Snackbar, where the short and long length constants are negative or
        // zero and still time out, and only the indefinite constant keeps the bar.
        if (duration > 0) {
            view.postDelayed(dismissRunnable, duration);
        }
    }

    public boolean isShown() {
        return shown;
    }

    public void dismiss() {
        view.removeCallbacks(dismissRunnable);
        if (view.getParent() != null) {
            parent.removeView(view);
        }
        shown = false;
    }

    private static int dp(Context context, float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()));
    }
}
