/*
 * Stand-in for com.daimajia.swipe.util.Attributes of the AndroidSwipeLayout library, which no
 * registry serves.
 */
package com.daimajia.swipe.util;

public class Attributes {
    public enum Mode {
        /** Only one row stays open; opening another closes it. */
        Single,
        /** Any number of rows may be open. */
        Multiple
    }
}
