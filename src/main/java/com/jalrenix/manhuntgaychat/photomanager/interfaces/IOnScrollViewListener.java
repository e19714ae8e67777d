/*
 * Callback that receives a scroll view's new scroll position.
 */
package com.jalrenix.manhuntgaychat.photomanager.interfaces;

public interface IOnScrollViewListener {

    void onScrollChanged(final int scrollPosition);

}
