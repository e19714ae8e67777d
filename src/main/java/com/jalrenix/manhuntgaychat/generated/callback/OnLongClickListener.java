/*
 * Forwards each long click with its construction-time viewId to a shared Listener and returns that
 * listener's boolean, which tells the platform whether the long click was consumed.
 */
package com.jalrenix.manhuntgaychat.generated.callback;

import android.view.View;

public final class OnLongClickListener implements View.OnLongClickListener {
    final Listener listener;
    final int viewId;

    public interface Listener {

        boolean _internalCallbackOnLongClick(int viewId, View view);
    }

    public OnLongClickListener(Listener listener, int viewId) {
        this.listener = listener;
        this.viewId = viewId;
    }

    @Override
    public boolean onLongClick(View view) {
        return listener._internalCallbackOnLongClick(viewId, view);
    }


}
