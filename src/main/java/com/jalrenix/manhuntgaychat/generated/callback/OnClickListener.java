package com.jalrenix.manhuntgaychat.generated.callback;

import android.view.View;

/**
 * Click adapter that tags each click with the viewId it was built with, before it reaches the
 * shared handler.
 */
public final class OnClickListener implements View.OnClickListener {
    final Listener listener;
    final int viewId;

    public interface Listener {

        void onClick2(int viewId, View view);
    }

    public OnClickListener(Listener listener, int viewId) {
        this.listener = listener;
        this.viewId = viewId;
    }

    @Override
    public void onClick(View view) {
        // The method is named onClick2 so it does not clash with View.OnClickListener.onClick on
        // an implementer.
        listener.onClick2(viewId, view);
    }


}
