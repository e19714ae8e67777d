/*
 * Base activity that records whether it is in the foreground between onResume and onPause, and on
 * pause clears any pending handler callbacks before the superclass pause runs.
 */
package com.android.goldarch;

import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

public abstract class AbstractActivity extends AppCompatActivity implements IForeground {
    private Handler handler;
    private boolean foreground;


    @Override
    protected void onPause() {
        this.foreground = false;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onPause();
    }


    @Override
    protected void onResume() {
        super.onResume();
        this.foreground = true;
    }
}
