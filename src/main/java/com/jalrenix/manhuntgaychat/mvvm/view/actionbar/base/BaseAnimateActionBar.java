package com.jalrenix.manhuntgaychat.mvvm.view.actionbar.base;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Action bar with one click listener for its buttons; its content view fades in when the bar is
 * attached.
 */
public abstract class BaseAnimateActionBar extends BaseActionBar {
    private static final long FADE_IN_DURATION_MS = 200;

    @Nullable
    private View.OnClickListener listener;
    @Nullable
    private View contentView;

    public BaseAnimateActionBar(Context context, @Nullable View.OnClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Nullable
    protected View.OnClickListener getListener() {
        return listener;
    }

    public void clearListener() {
        listener = null;
    }

    /**
     * The view that fades in; the bar's whole view unless set or overridden.
     */
    protected View getContentView() {
        return contentView != null ? contentView : getView();
    }

    /**
     * Sets the bar's view, which is also the view that fades in.
     */
    protected void setContentView(View contentView) {
        this.contentView = contentView;
        setView(contentView);
    }

    @Override
    public void onAttach() {
        super.onAttach();
        View view = getContentView();
        if (view != null) {
            // Alpha starts from zero, so every attach fades in fully, even after a fade that was
            // cut short.
            view.setAlpha(0f);
            view.animate().alpha(1f).setDuration(FADE_IN_DURATION_MS).start();
        }
    }

    @Override
    public void onDetach() {
        View view = getContentView();
        if (view != null) {
            // A fade still running is stopped and the view is left fully opaque, so detaching
            // mid-fade does not leave the view half transparent.
            view.animate().cancel();
            view.setAlpha(1f);
        }
        super.onDetach();
    }

    @Override
    public void release() {
        // Dropping the listener means the bar no longer holds the screen's listener after the
        // screen is destroyed.
        clearListener();
        super.release();
    }
}
