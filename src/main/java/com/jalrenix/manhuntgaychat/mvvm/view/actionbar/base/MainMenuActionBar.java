package com.jalrenix.manhuntgaychat.mvvm.view.actionbar.base;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Action bar of the screens reached from the drawer menu; its content view is the menu icon, which
 * fades in when the bar is attached.
 */
public abstract class MainMenuActionBar extends BaseAnimateActionBar {

    public MainMenuActionBar(Context context, @Nullable View.OnClickListener listener) {
        super(context, listener);
    }

    /**
     * Subclasses must return the menu icon view here. The base class fades in whatever this
     * returns and skips the fade when it is null.
     */
    @Override
    protected abstract View getContentView();
}
