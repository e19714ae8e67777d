/*
 * Stand-in for com.daimajia.swipe.interfaces.SwipeItemMangerInterface of the AndroidSwipeLayout
 * library, which no registry serves. The app only names it as a type of its swipe adapters and
 * calls none of its members, so it declares none.
 */
package com.daimajia.swipe.interfaces;

public interface SwipeItemMangerInterface {
}
