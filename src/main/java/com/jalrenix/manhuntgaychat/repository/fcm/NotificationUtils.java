/*
 * Registers the app's single notification channel as soon as an instance is built, and offers a
 * static helper that clears every notification the app has posted.
 */
package com.jalrenix.manhuntgaychat.repository.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;

public class NotificationUtils extends ContextWrapper {
    public NotificationUtils(Context base) {
        super(base);
        // Building the wrapper is all a caller needs to do to have the channel exist.
        createChannel();
    }

    public static void cancelAllNotifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }

        manager.cancelAll();
    }

    private void createChannel() {
        // Channels exist only from Android 8, so older versions have nothing to register.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        // This is the same id that ManHuntFireBaseMessagingService posts to; registering an
        // existing id again keeps the channel and does not reset the user's settings for it.
        NotificationChannel notificationChannel =
                new NotificationChannel(
                        "com.jalrenix.manhuntgaychat",
                        App.getFormattedString(R.string.notification_channel, App.getResString(R.string.app_name)),
                        NotificationManager.IMPORTANCE_DEFAULT
                );
        notificationChannel.enableLights(true);
        notificationChannel.enableVibration(true);
        notificationChannel.setLightColor(App.getAppColor(R.color.colorPrimary));

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }

        manager.createNotificationChannel(notificationChannel);
    }
}
