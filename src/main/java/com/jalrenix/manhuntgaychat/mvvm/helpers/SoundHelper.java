/*
 * Plays the raw resource named ding once through a new MediaPlayer that is looked up by name at
 * runtime, and releases the player when playback completes; any Throwable during setup is logged
 * instead of thrown.
 */
package com.jalrenix.manhuntgaychat.mvvm.helpers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;

import com.common.utils.Logger;

public class SoundHelper {

    public static void playDing(Context context){
        try {
            @SuppressLint("DiscouragedApi")
            MediaPlayer mediaPlayer = MediaPlayer.create(context, context.getResources().getIdentifier("ding","raw", context.getPackageName()));
            mediaPlayer.setOnCompletionListener(mp -> releasePlayer(mediaPlayer, mp));
            mediaPlayer.start();
        } catch (Throwable e) {
            Logger.logError(e);
        }
    }

    private static void releasePlayer(MediaPlayer mediaPlayer, MediaPlayer mp) {
        mediaPlayer.release();
    }
}
