/*
 * Linear layout manager that refuses scrolling in both directions, so user drags never scroll the
 * list. The four-argument constructor is the one used when the manager is named in a layout's
 * attributes.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.match.helpers;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class MatchLayoutManager extends LinearLayoutManager {
    public MatchLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }

    @Override
    public boolean canScrollVertically(){
        return false;
    }
}
