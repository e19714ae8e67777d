/*
 * Stand-in for com.daimajia.swipe.interfaces.SwipeAdapterInterface of the AndroidSwipeLayout
 * library, which no registry serves: an adapter tells the swipe manager where its rows'
 * SwipeLayout is.
 */
package com.daimajia.swipe.interfaces;

public interface SwipeAdapterInterface {
    /** Id of the SwipeLayout inside the row at this position. */
    int getSwipeLayoutResourceId(int position);
}
