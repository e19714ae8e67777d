/*
 * Turns incoming Firebase data messages into system notifications while the app is in the
 * background, and logs the messaging token when it changes. A message runs through a chain of
 * early returns, and each one drops it with only a log line. It is dropped if the app is
 * foregrounded, if there is no stored profile or the profile id is empty, if the payload is empty,
 * if any of type, title, body, recipientUid or senderUid is missing, or if recipientUid differs
 * from the stored profile id. A message that passes becomes a notification whose tap opens
 * MainActivity with the type and sender id as extras.
 */
package com.jalrenix.manhuntgaychat.repository.fcm;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.common.utils.Logger;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.view.activity.MainActivity;
import com.jalrenix.manhuntgaychat.repository.DataManager;
import com.jalrenix.manhuntgaychat.repository.database.entity.ProfileEntity;

import java.util.Map;

public class ManHuntFireBaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // Checked first, so a foregrounded app does no database read and shows nothing; the
        // message is not passed anywhere else here.
        if (App.isAppInForeground()) {
            // app is foregrounded, no need to show a push notification here
            Logger.logInfo(this, "onMessageReceived application is foregrounded, notification not needed");
            return;
        }

        // The stored profile identifies the account on this device; without one there is no id to
        // match recipientUid against.
        ProfileEntity profileEntity = DataManager.getInstance().getDatabase().getProfileDao().getProfile();
        if (profileEntity == null) {
            Logger.logError(this, "onMessageReceived profileEntity user is null");
            return;
        }

        String appUserProfileId = profileEntity.getProfileId();
        if (TextUtils.isEmpty(appUserProfileId)) {
            Logger.logError(this, "onMessageReceived appUSer have is not valid profileId");
            return;
        }

        // Only the data payload is read; the notification's title and body come from these keys,
        // not from any notification payload.
        Map<String, String> remoteMessageData = remoteMessage.getData();
        if (remoteMessageData == null || remoteMessageData.isEmpty()) {
            Logger.logError(this, "onMessageReceived remoteMessage.getData() is null or empty");
            return;
        }

        Logger.logInfo(this, "onMessageReceived" + " " + remoteMessageData.toString());


        // All five keys must be present, but their values are not checked, so an empty title or
        // body still passes.
        if (!remoteMessageData.containsKey("type") ||
                !remoteMessageData.containsKey("title") ||
                !remoteMessageData.containsKey("body") ||
                !remoteMessageData.containsKey("recipientUid") ||
                !remoteMessageData.containsKey("senderUid")) {
            Logger.logError(this, "onMessageReceived remoteMessageData not valid");
            return;
        }

        String recipientUid = remoteMessageData.get("recipientUid");
        // For example, a stored id "123" and a recipientUid "456" drop the message, so a device
        // only shows messages addressed to the account stored on it.
        if (!appUserProfileId.equals(recipientUid)) {
            Logger.logError(this, "onMessageReceived appUser's profileId not equals recipientUid");
            return;
        }

        // MainActivity can recognise a tap through the notification_intent flag and then read type
        // and senderUid; title and body are not passed on.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("notification_intent", true);
        intent.putExtra("type", remoteMessageData.get("type"));
        intent.putExtra("senderUid", remoteMessageData.get("senderUid"));

        // The request code is the notification's id, so each notification keeps a PendingIntent
        // with its own extras.
        long when = System.currentTimeMillis();
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (int) when, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        String title = remoteMessageData.get("title");
        String body = remoteMessageData.get("body");

        // The channel id matches the one NotificationUtils registers, which Android 8 and later
        // require before the notification can show. Auto-cancel removes the notification when it
        // is tapped.
        Notification notification =
                new NotificationCompat.Builder(this, "com.jalrenix.manhuntgaychat")
                        .setWhen(when)
                        .setContentIntent(pendingIntent)
                        .setSmallIcon(R.drawable.ic_mh_transparent_white)
                        .setLargeIcon(BitmapFactory.decodeResource(App.getInstance().getResources(), R.mipmap.ic_launcher))
                        .setTicker(title)
                        .setContentTitle(title)
                        .setContentText(body)
                        .setColor(App.getAppColor(R.color.colorPrimary))
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE)
                        .setAutoCancel(true)
                        .build();

        // The id is the millisecond time cast to int, which keeps only the low 32 bits and may be
        // negative. Two messages in the same millisecond share an id, so the later one replaces
        // the earlier.
        NotificationManagerCompat.from(this).notify((int) when, notification);
    }

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        // The current token is requested from FirebaseMessaging and written to the log only when
        // the task succeeds; a failed task is ignored, and nothing is stored or sent here.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                if (task.isSuccessful()) {
                    Logger.logInfo(this, task.getResult());
                }
            }
        });
    }
}
