package com.jalrenix.manhuntgaychat.mvvm.view.activity;

/**
 * Which navigation drawers a screen leaves unlocked: none, the start (left) one, the end (right)
 * one or both.
 */
public enum DRAWER_BEHAVIOR {
    NONE, LEFT, RIGHT, BOTH
}
