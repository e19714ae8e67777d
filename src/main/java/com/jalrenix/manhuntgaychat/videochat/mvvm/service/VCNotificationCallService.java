/*
 * Shows or removes one call notification from a started service. Callers use the two static
 * helpers. They pack a command string into an intent and start the service; for showing, they also
 * add the call model and the direction flag. onStartCommand reads the command and dispatches it to
 * showNotification or cancelNotification. Both paths use the fixed id 123, so a new notification
 * replaces the one already shown and a cancel removes whichever is present. Removing the app's
 * task also clears the notification.
 */
package com.jalrenix.manhuntgaychat.videochat.mvvm.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.jalrenix.manhuntgaychat.videochat.R;
import com.jalrenix.manhuntgaychat.videochat.mvvm.model.CallModel;
import com.jalrenix.manhuntgaychat.videochat.mvvm.view.VCActivity;

public class VCNotificationCallService extends Service {

    /**
     * Extra key whose string value picks the action in onStartCommand; the helpers and the switch
     * must use the same command constants or the command is ignored.
     */
    private static final String KEY_COMMAND = "cmd";

    private static final String CMD_SHOW_NOTIFICATION = "showNotification";
    private static final String CMD_HIDE_NOTIFICATION = "hideNotification";

    private static final String NOTIFICATION_INCOMING_CALL_INFO = "callInfo";
    private static final String NOTIFICATION_INCOMING_FLAG = "incoming";

    /**
     * Shared by notify and cancel, so only one call notification can exist at a time and hiding
     * needs no other state.
     */
    public static final int INCOMING_CALL_NOTIFICATION_ID = 123;

    public VCNotificationCallService() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The service only works through startService, so binding is refused.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * The system NotificationManager is looked up on each call, and the cancel is skipped if it is
     * unavailable.
     */
    private void cancelNotification() {
        final NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(INCOMING_CALL_NOTIFICATION_ID);
        }
    }

    public static void sendHideNotification(Context context) {
        Intent intent = new Intent(context, VCNotificationCallService.class);
        intent.putExtra(KEY_COMMAND, CMD_HIDE_NOTIFICATION);
        context.startService(intent);
    }

    /**
     * The call model is read back with getSerializableExtra and cast to CallModel in
     * onStartCommand.
     */
    public static void sendShowNotification(Context context, CallModel callModel, boolean incoming) {
        Intent intent = new Intent(context, VCNotificationCallService.class);
        intent.putExtra(KEY_COMMAND, CMD_SHOW_NOTIFICATION);
        intent.putExtra(NOTIFICATION_INCOMING_CALL_INFO, callModel);
        intent.putExtra(NOTIFICATION_INCOMING_FLAG, incoming);
        context.startService(intent);
    }

    /**
     * Tapping the notification opens VCActivity; FLAG_ACTIVITY_SINGLE_TOP reuses the instance
     * already on top instead of stacking a new one.
     */
    private void showNotification(CallModel callModel, boolean incoming) {
        Intent intent = new Intent(getApplicationContext(), VCActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_CANCEL_CURRENT drops any earlier PendingIntent with request code 33 before creating
        // this one, and FLAG_IMMUTABLE stops its intent from being changed later.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                getApplicationContext(), //Context context
                33, //int requestCode
                intent, //Intent intent
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE  //int flags
        );

        String title = getApplicationContext().getString(incoming ? R.string.vc_call_incoming : R.string.vc_call_outcoming);
        // Incoming calls read as the "incoming from" text plus the client id, outgoing ones as the
        // outgoing text plus the id; with client id "abc" an incoming call gives that text, a
        // space, then "abc".
        String message = (incoming ? getApplicationContext().getString(R.string.vc_incoming_from) : getApplicationContext().getString(R.string.vc_call_outcoming)).concat(" ").concat(callModel.getClientId());

        Notification.Builder notificationBuilder =
                new Notification.Builder(getApplicationContext())
                        .setSmallIcon(R.drawable.vc_icon)
                        .setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.vc_icon))
                        .setContentTitle(title)
                        .setContentText(message)
                        .setAutoCancel(true) // delete notification after click
                        .setOngoing(true) // can't delete notification by swipe out
                        .setSound(null)
                        .setContentIntent(pendingIntent);

        //Show notification
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.notify(INCOMING_CALL_NOTIFICATION_ID, notificationBuilder.build());
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // An unknown command matches no case and does nothing. A null intent or a missing
            // command string throws inside the try, and the catch below only prints the stack
            // trace.
            switch (intent.getStringExtra(KEY_COMMAND)) {
                case CMD_SHOW_NOTIFICATION:
                    showNotification(
                            (CallModel)intent.getSerializableExtra(NOTIFICATION_INCOMING_CALL_INFO),
                            intent.getBooleanExtra(NOTIFICATION_INCOMING_FLAG, false)
                    );
                    break;
                case CMD_HIDE_NOTIFICATION:
                    cancelNotification();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Swiping the app away from recents clears the call notification along with the task.
        cancelNotification();
    }
}
