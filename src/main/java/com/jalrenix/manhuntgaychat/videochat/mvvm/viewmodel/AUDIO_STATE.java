/*
 * Declares two constants, CREATE and DESTROY, for an audio lifecycle state.
 */
package com.jalrenix.manhuntgaychat.videochat.mvvm.viewmodel;

public enum AUDIO_STATE {
    CREATE, DESTROY
}
