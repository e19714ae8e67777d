/*
 * Turns a platform click into one Listener call tagged with the source id fixed at construction,
 * so one listener can serve several views.
 */
package com.jalrenix.manhuntgaychat.videochat.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View callbackArg_0) {
        // Passes the clicked view through unchanged, together with mSourceId.
        mListener._internalCallbackOnClicked(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClicked(int sourceId , android.view.View callbackArg_0);
    }
}
