/*
 * Callback contract through which a grid gets its column count, column, row and footer layouts and
 * scroll view, and hears when item views are added or removed.
 */
package com.jalrenix.manhuntgaychat.photomanager.interfaces;

import android.view.View;
import android.widget.RelativeLayout;

import com.jalrenix.manhuntgaychat.photomanager.GridManagerScrollView;

@SuppressWarnings("unused")
public interface IGridInitListener {

    int getColumnCount();
    RelativeLayout getColumnLayout(int columnIndex);
    RelativeLayout getRowLayout(int rowIndex);
    RelativeLayout getFooterLayout(int rowIndex);
    GridManagerScrollView getScrollView();

    void onViewAdded(View itemView);
    void onViewRemoved(View itemView);

}
