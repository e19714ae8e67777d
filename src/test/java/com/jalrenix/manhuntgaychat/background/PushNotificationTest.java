/*
 * Builds FCM data messages, delivers each one to a freshly set-up messaging service on a separate
 * thread, then inspects what the notification manager's shadow holds. A tap is simulated by taking
 * the saved intent of a notification's content PendingIntent and starting a new MainActivity with
 * it after destroying the old one. The first test checks that two senders produce two
 * notifications and that the older one leads to its own sender's chat. The second checks that only
 * a push arriving while the app is stopped, and addressed to the signed-in member, produces a
 * notification.
 */
package com.jalrenix.manhuntgaychat.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.jalrenix.manhuntgaychat.AppTestBase;
import com.jalrenix.manhuntgaychat.mvvm.view.activity.MainActivity;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.inbox.ChatFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.profile.ProfileFragment;
import com.jalrenix.manhuntgaychat.repository.fcm.ManHuntFireBaseMessagingService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Data pushes while the app is in the background: the notification and where its tap leads. */
public class PushNotificationTest extends AppTestBase {

    @Test
    public void twoPushesFromTwoSendersShowAndTheOlderTapOpensItsOwnSendersChat() throws Exception {
        String me = signInNewMember("push01");
        String sender = servers.backend().addMember("push02", "secret123", "push02@mail.example", 33);
        String later = servers.backend().addMember("push05", "secret123", "push05@mail.example", 35);
        servers.backend().sendMessage(sender, me, "Are you around?");
        // Pausing and stopping the activity puts the app in the background, where the pushes below
        // are expected to become notifications.
        controller.pause().stop();

        receive(push("TEXT", me, sender, "Are you around?"));
        // Idling the main looper for a second runs any work the first push posted and moves the
        // clock on, so the first notification is the older of the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        receive(push("WINK", me, later, "push05 winked at you"));
        assertEquals(2, notifications().size());
        // The older notification is picked by its text, not by its position, so the order of the
        // shown list does not matter.
        Notification older = notifications().stream()
                .filter(shown -> "Are you around?".equals(shown.extras.getString(Notification.EXTRA_TEXT))).findFirst().get();
        // The title comes from the push's data, which push always sets to "New message".
        assertEquals("New message", older.extras.getString(Notification.EXTRA_TITLE));

        tap(older);
        waitForScreen(ChatFragment.class);
        waitUntil("the chat with the sender", () -> visibleTexts(controller.get().getWindow().getDecorView()).contains("Are you around?"));
    }

    @Test
    public void anUnlockPushForThisMemberOpensTheSendersProfile() throws Exception {
        String me = signInNewMember("push03");
        String sender = servers.backend().addMember("push04", "secret123", "push04@mail.example", 34);
        // a push while the app is in front, or for another member, shows nothing
        receive(push("UNLOCK", me, sender, "push04 unlocked his photos"));
        controller.pause().stop();
        receive(push("UNLOCK", sender, me, "push03 unlocked his photos"));
        assertTrue(notifications().isEmpty());

        receive(push("UNLOCK", me, sender, "push04 unlocked his photos"));
        // Both earlier pushes were ignored, so the only notification is the one from this push.
        tap(notifications().get(0));
        waitForScreen(ProfileFragment.class);
        waitUntil("the sender's profile", () -> visibleTexts(controller.get().getWindow().getDecorView()).contains("push04"));
    }

    /**
     * Every push carries the title "New message"; only the type, recipient, sender and body vary
     * from call to call.
     */
    private static RemoteMessage push(String type, String recipientUid, String senderUid, String body) {
        Map<String, String> data = new HashMap<>();
        data.put("type", type);
        data.put("title", "New message");
        data.put("body", body);
        data.put("recipientUid", recipientUid);
        data.put("senderUid", senderUid);
        return new RemoteMessage.Builder("sender@fcm.googleapis.com").setData(data).build();
    }

    /** Hands the message to the app's messaging service on a thread of its own, as FCM does. */
    private static void receive(RemoteMessage message) throws InterruptedException {
        ManHuntFireBaseMessagingService service = Robolectric.setupService(ManHuntFireBaseMessagingService.class);
        // join blocks until onMessageReceived returns, so a notifications() call made right
        // afterwards sees whatever the service posted.
        Thread delivery = new Thread(() -> service.onMessageReceived(message));
        delivery.start();
        delivery.join();
    }

    private static List<Notification> notifications() {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        ShadowNotificationManager shadow = shadowOf(manager);
        return shadow.getAllNotifications();
    }

    /** The app was closed meanwhile: the tap starts MainActivity with the notification's intent. */
    private void tap(Notification notification) {
        // The saved intent is the one the app placed inside the notification's PendingIntent.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        // Destroying the old activity first leaves the new one as the only activity that handles
        // the intent and that controller drives.
        controller.destroy();
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
    }
}
