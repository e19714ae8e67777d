package com.jalrenix.manhuntgaychat.mvvm.view.actionbar.base;

import android.content.Context;
import android.view.View;

/**
 * A screen's action bar. The ActionBarManager puts its view in the activity's bar container and
 * calls onAttach; it calls onDetach before taking the view out again.
 */
public abstract class BaseActionBar {
    protected final Context context;
    private View view;

    public BaseActionBar(Context context) {
        this.context = context;
    }

    /**
     * This stays null until a subclass sets a view, and the manager then shows nothing for this
     * bar.
     */
    public View getView() {
        return view;
    }

    protected void setView(View view) {
        this.view = view;
    }

    public abstract void setTitle(String title);

    /**
     * The manager calls this after the view has been added to the container.
     */
    public void onAttach() {
    }

    /**
     * The manager calls this while the view is still in the container, just before removing it.
     */
    public void onDetach() {
    }

    /**
     * Called when the owning screen pauses; the bar keeps its view.
     */
    public void pause() {
    }

    /**
     * Called when the owning screen resumes.
     */
    public void resume() {
    }

    /**
     * Called when the owning screen is destroyed.
     */
    public void release() {
    }
}
