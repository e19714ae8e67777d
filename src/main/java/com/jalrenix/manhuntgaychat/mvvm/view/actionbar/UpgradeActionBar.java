package com.jalrenix.manhuntgaychat.mvvm.view.actionbar;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;

/**
 * Bar of the upgrade page: the back button and the options button on the right share one
 * listener, which tells them apart by view id.
 */
public class UpgradeActionBar extends SimpleActionBar {
    /**
     * A vertical ellipsis marks the options button.
     */
    private static final String OPTIONS_MARK = "\u22EE";

    public UpgradeActionBar(Context context, @Nullable View.OnClickListener listener) {
        // The same listener is passed twice, so the back and options buttons share it and it must
        // tell them apart by the clicked view's id.
        super(context, listener, listener);
        setTitle(App.getResString(R.string.Upgrade));
        setSubtitle(OPTIONS_MARK);
    }
}
