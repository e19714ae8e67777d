/*
 * Drives the chat screen end to end: each test seeds members and messages straight into the test
 * backend, signs one member in through the app, opens a conversation with the other, then checks
 * both the screen and the partner's own message API. Helpers such as openChat, waitUntil,
 * asMember, list and messageTexts come from ChatTestBase. Every check on sent content reads the
 * partner's copy of the conversation, so it proves the server received the message and not only
 * that the screen echoed it. Free-account limits are checked through the upsell dialog texts and
 * through content that must stay absent on the server.
 */
package com.jalrenix.manhuntgaychat.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.model.anothermanprofile.dialog.WinkedDialog;
import com.jalrenix.manhuntgaychat.mvvm.view.activity.ProfileGalleryActivity;
import com.jalrenix.manhuntgaychat.mvvm.view.component.profileImages.ImageWithLoadBarByWidth;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.anotherman.AnotherManFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.inbox.ChatFragment;
import com.jalrenix.manhuntgaychat.databinding.FragmentAnotherManBinding;
import com.jalrenix.manhuntgaychat.databinding.FragmentChatBinding;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

/** The chat: history, sending, unsending, read state and the free account's limits. */
public class ChatTest extends ChatTestBase {

    @Test
    public void aChatShowsItsHistoryAndSendsText() {
        // addMember returns the member's id, which sendMessage and the partner's message path
        // take; the username is what signInMember and openChat take.
        String me = servers.backend().addMember("chat01", "secret123", "chat01@mail.example", 30);
        String ann = servers.backend().addMember("ann11", "secret123", "ann11@mail.example", 31);
        // Seeded before sign-in so the message is already in the history, still unread, when the
        // chat first loads.
        servers.backend().sendMessage(ann, me, "hello from ann");
        signInMember("chat01");
        FragmentChatBinding chat = openChat("ann11");
        waitUntil("the history", () -> messageTexts().contains("hello from ann"));
        // Opening it marked it read: ann sees her message read.
        waitUntil("read", () -> asMember("ann11", "api/channels/messages/" + me + "/page/0/0/x")
                .contains("\"messageUnread\":false"));

        chat.messageInput.setText("hi ann");
        click(R.id.btnSend);
        waitUntil("the sent message", () -> messageTexts().contains("hi ann"));
        // An emptied input shows the send went through the screen's send path rather than being
        // left pending in the box.
        assertEquals("", chat.messageInput.getText().toString());
        // Read from ann's side, so the text must have reached the server.
        assertTrue(asMember("ann11", "api/channels/messages/" + me + "/page/0/0/x").contains("hi ann"));
    }

    @Test
    public void eachLinkOpensItsOwnAddressAndALoneImagePreviewShows() {
        String me = servers.backend().addMember("chat05", "secret123", "chat05@mail.example", 30);
        String ann = servers.backend().addMember("ann15", "secret123", "ann15@mail.example", 31);
        // Sent in the form the test expects to render as a lone image preview; it adds one row of
        // its own.
        servers.backend().sendMessage(ann, me, "@@http://pics.example/alone.jpg");
        // Each link is written as address||label and only the labels are shown, which is why the
        // row's text becomes "see first or second" with one clickable span per label.
        servers.backend().sendMessage(ann, me, "see http://a.example/one||first or http://b.example/two||second");
        signInMember("chat05");
        openChat("ann15");
        waitUntil("the links", () -> messageTexts().contains("see first or second"));
        // Spans come back in text order, so index 0 is the span over "first"; clicking it must
        // open the first address and not the second.
        TextView links = (TextView) withText(list(), "see first or second");
        ((Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class)[0].onClick(links);
        // Robolectric records started activities instead of launching them; the next one is the
        // view intent from the clicked span.
        Intent opened = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("http://a.example/one", opened.getDataString());
        // Two rows: the image preview and the links message; a preview that failed to build would
        // leave the count short.
        assertEquals(2, list().getAdapter().getItemCount());
    }

    @Test
    public void winksPhotosAndTheLocationAreSent() throws Exception {
        String me = servers.backend().addMember("chat02", "secret123", "chat02@mail.example", 30);
        String ann = servers.backend().addMember("ann12", "secret123", "ann12@mail.example", 31);
        // Gives me one profile photo so the profile gallery later has exactly one image to choose.
        servers.backend().addPhoto(me, JPEG, "image/jpeg", "P", true);
        servers.backend().sendMessage(ann, me, "hello from ann");
        Application app = RuntimeEnvironment.getApplication();
        // Storage permissions for the photo picks and location permissions for the location
        // message are granted up front so no permission prompt interrupts the flow.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The device position that the location message later sends.
        placeDevice(40.7, -74.0);
        signInMember("chat02");
        openChat("ann12");
        waitUntil("the history", () -> messageTexts().contains("hello from ann"));
        // Ann's first page of her conversation with me; each later wait reads message types from
        // this JSON.
        String conversation = "api/channels/messages/" + me + "/page/0/0/x";

        click(R.id.btnAdd);
        // Lets the opened panel finish appearing before its wink button is clicked.
        settle();
        click(R.id.btnSendWinks);
        // Waits on ann's copy rather than the screen, so the wink must have reached the server.
        waitUntil("the wink", () -> asMember("ann12", conversation).contains("\"messageType\":3"));
        waitUntil("the winked dialog", () -> shown(WinkedDialog.class) != null);
        // Dismissed so later clicks reach the chat instead of the dialog.
        shown(WinkedDialog.class).dismiss();

        // The device's gallery app picks the file.
        ComponentName galleryApp = new ComponentName("gallery.example", "gallery.example.Pick");
        // Registering an activity with this filter lets the chat's image request resolve to
        // something in the shadow package manager, so the gallery choice can start an activity for
        // a result.
        IntentFilter pickImages = new IntentFilter(Intent.ACTION_GET_CONTENT);
        pickImages.addCategory(Intent.CATEGORY_DEFAULT);
        pickImages.addDataType("image/*");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(galleryApp);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(galleryApp, pickImages);
        // The main activity's shadow records startActivityForResult calls and lets the test hand
        // results back, as the system would.
        ShadowActivity main = shadowOf(controller.get());
        click(R.id.btnSendPhoto);
        clickDialogButton(App.getResString(R.string.gallery));
        File picked = new File(app.getCacheDir(), "picked.jpg");
        // Written before the result is delivered so the app finds real bytes behind the returned
        // file URI.
        Files.write(picked.toPath(), JPEG);
        Intent galleryPick = main.getNextStartedActivityForResult().intent;
        main.receiveResult(galleryPick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // Splitting yields one more piece than there are matches, since the JSON never ends with
        // the token: 2 pieces means one photo message, and the profile-gallery photo later makes
        // it 3.
        waitUntil("the photo", () -> asMember("ann12", conversation).split("\"messageType\":4").length == 2);

        click(R.id.btnSendPhoto);
        clickDialogButton(App.getResString(R.string.profile_gallery));
        Intent pick = main.getNextStartedActivityForResult().intent;
        // The profile gallery is built by hand from the intent the chat asked to start, because
        // Robolectric does not launch it.
        ActivityController<ProfileGalleryActivity> gallery = Robolectric.buildActivity(ProfileGalleryActivity.class, pick).setup();
        waitUntil("my photo", () -> find(gallery.get().getWindow().getDecorView(), ImageWithLoadBarByWidth.class) != null);
        // The first image view found is my only profile photo.
        find(gallery.get().getWindow().getDecorView(), ImageWithLoadBarByWidth.class).findViewById(R.id.eiImage).performClick();
        gallery.get().findViewById(R.id.doneButton).performClick();
        // Passes the gallery's own result code and intent back to the chat, as the system would on
        // return.
        main.receiveResult(pick, shadowOf(gallery.get()).getResultCode(), shadowOf(gallery.get()).getResultIntent());
        waitUntil("my profile photo", () -> asMember("ann12", conversation).split("\"messageType\":4").length == 3);

        click(R.id.btnSendLocation);
        // The location message asks for confirmation before sending.
        clickDialogButton("Yes");
        waitUntil("the location", () -> asMember("ann12", conversation).contains("\"messageType\":5"));
        // Five rows: ann's hello, the wink, the two photos and the location.
        waitUntil("five rows", () -> list().getAdapter().getItemCount() == 5);
    }

    @Test
    public void aFreeAccountSeesTheUpsellForOlderHistoryAndForUnsending() {
        String me = servers.backend().addMember("chat03", "secret123", "chat03@mail.example", 30);
        String ann = servers.backend().addMember("ann13", "secret123", "ann13@mail.example", 31);
        // Sent before ann's 50 lines, so it is the oldest of 51 messages and the one that ends up
        // hidden.
        servers.backend().sendMessage(me, ann, "my first words");
        for (int i = 1; i <= 50; i++) {
            servers.backend().sendMessage(ann, me, "line " + i);
        }
        signInMember("chat03");
        openChat("ann13");
        // 51 messages: the newest 50 show, the older one comes as the hidden-history row.
        waitUntil("the history", () -> list().getAdapter().getItemCount() == 51);
        assertTrue(messageTexts().contains("line 50"));
        // Position 50 is the last adapter position, the hidden-history row; scrolling and idling
        // first lay it out, because findViewHolderForAdapterPosition returns null for rows not
        // laid out.
        list().scrollToPosition(50);
        idle();
        list().findViewHolderForAdapterPosition(50).itemView.performClick();
        // Tapping the hidden-history row shows the upsell instead of loading older messages.
        waitForDialog("Upgrade to VIP to see the full conversation history.").dismiss();

        FragmentChatBinding chat = DataBindingUtil.getBinding(currentFragment().getView());
        chat.messageInput.setText("my last words");
        click(R.id.btnSend);
        waitUntil("the sent message", () -> messageTexts().contains("my last words"));
        // Position 0 holds the newest message, the one just sent, since the list runs newest first
        // down to the hidden row at 50.
        list().scrollToPosition(0);
        idle();
        list().findViewHolderForAdapterPosition(0).itemView.performLongClick();
        clickDialogButton(App.getResString(R.string.remove_message_in_chat_button_ok));
        waitForDialog("Upgrade to VIP to unsend messages.");
        // The message is still on ann's side, so the refused unsend never reached the server.
        assertTrue(asMember("ann13", "api/channels/messages/" + me + "/page/0/0/x").contains("my last words"));
    }

    @Test
    public void aFreeAccountStartsTenConversationsADay() {
        String me = servers.backend().addMember("chat04", "secret123", "chat04@mail.example", 30);
        // Ten conversations started by me use up the free account's daily allowance before
        // sign-in.
        for (int i = 0; i < 10; i++) {
            String other = servers.backend().addMember("other4" + i, "secret123", "other4" + i + "@mail.example", 31);
            servers.backend().sendMessage(me, other, "hello");
        }
        String dan = servers.backend().addMember("dan14", "secret123", "dan14@mail.example", 33);
        servers.backend().setLocation(dan, 40.7, -74.0);
        servers.backend().setLocation(me, 40.7, -74.0);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        placeDevice(40.7, -74.0);
        signInMember("chat04");
        RecyclerView grid = (RecyclerView) view(R.id.menList);
        waitUntil("dan in the grid", () -> visibleTexts(grid).contains("dan14"));
        clickText(grid, "dan14");
        waitForScreen(AnotherManFragment.class);
        FragmentAnotherManBinding profile = DataBindingUtil.getBinding(currentFragment().getView());
        waitUntil("his profile", () -> profile.textTitle1.getText().length() > 0);
        // The profile's cover image leads into a chat with dan.
        profile.imageCover.performClick();
        waitForScreen(ChatFragment.class);

        FragmentChatBinding chat = DataBindingUtil.getBinding(currentFragment().getView());
        chat.messageInput.setText("hi dan");
        click(R.id.btnSend);
        // A first message to dan would start an eleventh conversation, so sending brings up the
        // upsell.
        waitForDialog("Upgrade to VIP to start new conversations.");
        // The refused message never reaches dan's copy of the conversation.
        assertFalse(asMember("dan14", "api/channels/messages/" + me + "/page/0/0/x").contains("hi dan"));
    }

    /**
     * Written as the file the gallery returns and seeded as my profile photo under the image/jpeg
     * type.
     */
    private static final byte[] JPEG = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 0x10, 'J', 'F', 'I', 'F', 0,
            (byte) 0xFF, (byte) 0xD9};
}
