/*
 * Ten plain constants with no fields or methods, naming events a chat view can report.
 */
package com.jalrenix.manhuntgaychat.mvvm.viewmodel.chat;

public enum CHAT_VIEW_EVENT {

    ERROR_MISSED_CONVERSATION,
    START_CHAT,
    UPDATING,
    SENDING,
    UPDATED,
    UPDATED_ON_SEND,
    UPDATED_WITH_NEW_MESSAGES,
    ERROR_ON_SEND,
    ERROR,
    SUCCESS_UNLOCK;
}
