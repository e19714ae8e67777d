/*
 * Declares three constants, INCOMING, OUTGOING and CHAT, for a call display state.
 */
package com.jalrenix.manhuntgaychat.videochat.mvvm.viewmodel;

public enum HUD_STATE {
    INCOMING, OUTGOING, CHAT
}
