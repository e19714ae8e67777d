/*
 * Forwards each click, together with the viewId fixed at construction, to a shared Listener so one
 * handler can tell which view fired.
 */
package com.jalrenix.manhuntgaychat.generated.callback;

import android.view.View;

public final class OnClickListener implements View.OnClickListener {
    final Listener listener;
    final int viewId;

    public interface Listener {

        void _internalCallbackOnClick(int viewId, View view);
    }

    public OnClickListener(Listener listener, int viewId) {
        this.listener = listener;
        this.viewId = viewId;
    }

    @Override
    public void onClick(View view) {
        listener._internalCallbackOnClick(viewId, view);
    }


}
