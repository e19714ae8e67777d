/*
 * Adapts the platform checked-change callback to one shared Listener by tagging each event with
 * the viewId given at construction. That lets a single handler serve several views and tell them
 * apart by that number.
 */
package com.jalrenix.manhuntgaychat.generated.callback;

import android.widget.CompoundButton;

public final class OnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final Listener listener;
    final int viewId;

    public interface Listener {

        void onCheckedChange(int viewId, CompoundButton view , boolean isChecked);
    }

    public OnCheckedChangeListener(Listener listener, int viewId) {
        this.listener = listener;
        this.viewId = viewId;
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        listener.onCheckedChange(viewId, view, isChecked);
    }


}
