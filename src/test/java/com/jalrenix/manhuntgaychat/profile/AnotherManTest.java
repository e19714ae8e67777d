/*
 * Exercises another member's profile screen opened from the men grid. It covers what the screen
 * shows, the daily view cap that hides it, the buddy and block limits, the gallery, private photo
 * requests, reports, and starting a chat or a wink. Each test seeds men on the backend with man,
 * signs in a fresh member near the same point and taps the man's grid cell. It then checks the
 * screen and the backend's answers to that member's API calls. After each test closeApp ends the
 * activity so it cannot affect the next test.
 */
package com.jalrenix.manhuntgaychat.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrenix.manhuntgaychat.AppTestBase;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.additional.ad.applovin.AppLovinProvider;
import com.jalrenix.manhuntgaychat.databinding.FragmentAnotherManBinding;
import com.jalrenix.manhuntgaychat.mvvm.model.types.GalleryModel;
import com.jalrenix.manhuntgaychat.mvvm.view.activity.MainActivity;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.GalleryFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.anotherman.AnotherManFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.inbox.ChatFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.mengrid.MenGridFragment;
import com.jalrenix.manhuntgaychat.repository.DataManager;
import com.jalrenix.manhuntgaychat.repository.database.entity.ConversationEntity;
import com.jalrenix.manhuntgaychat.repository.database.entity.RBlockProfileViewedCounterEntity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Another man's profile, opened from the men grid (AnotherManFragment), and what can be done there. */
public class AnotherManTest extends AppTestBase {

    /**
     * The Base64 text is decoded into the bytes that every seeded photo carries, stored with type
     * image/png.
     */
    static final byte[] PNG = Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGM4YWMDAAMQAUEiFmcFAAAAAElFTkSuQmCC", 0);

    @Test
    public void hisProfileOpensFromTheGrid() {
        String him = man("amview01", "P");
        servers.backend().setProfileField(him, "headline", "Looking for friends");
        FragmentAnotherManBinding screen = openHisProfile("amviewer01", "amview01");
        assertEquals("Looking for friends", screen.textTitle1.getText().toString().trim());
        // 33 is the age that man gives every seeded member.
        assertTrue(visibleTexts(screen.getRoot()).contains("33"));
        assertTrue(visibleTexts(view(R.id.actionBarContainer)).contains("amview01"));
    }

    @Test
    public void pastTheDailyViewCapHisProfileStaysHidden() throws Exception {
        String him = man("amhidden01", "P");
        servers.backend().setProfileField(him, "headline", "Hidden today");
        placeDevice(40.7, -74.0);
        String me = signInNewMember("amcapped01");
        // With the cap set to 1 after sign-in, opening his profile once must leave the title
        // empty.
        ProfileRulesTest.setViewCap(1);
        RecyclerView grid = (RecyclerView) view(R.id.menList);
        waitUntil("him in the grid", () -> itemWithText(grid, "amhidden01") != null);
        itemWithText(grid, "amhidden01").performClick();
        waitForScreen(AnotherManFragment.class);
        // The local counter reaching 1 shows the view was counted. The half-second wait after it
        // gives the server's answer time to be handled before the title is read.
        waitUntil("his view counted", () -> viewsCounted(me) == 1);
        long settled = System.currentTimeMillis() + 500;
        waitUntil("the answer handled", () -> System.currentTimeMillis() > settled);
        FragmentAnotherManBinding screen = DataBindingUtil.getBinding(currentFragment().getView());
        assertEquals("", screen.textTitle1.getText().toString());
    }

    @Test
    public void aBuddyIsAddedAndRemovedUpToTheFreeLimit() throws Exception {
        String him = man("ambuddy01", "P");
        FragmentAnotherManBinding screen = openHisProfile("ambuddier01", "ambuddy01");
        screen.imageAvatar.performClick();
        // Each tap on the avatar toggles him as a buddy. Each toggle is checked through its dialog
        // text and through the server's buddy list.
        waitForDialog("ambuddy01 has been added to your buddies.");
        assertTrue(asMember("ambuddier01", "api/buddylist").contains(him));
        screen.imageAvatar.performClick();
        waitForDialog("Buddy has been removed");
        assertFalse(asMember("ambuddier01", "api/buddylist").contains(him));

        // Ten more buddies are added straight through the API, which fills the limit. The next
        // avatar tap must then show the "Add buddies" dialog and leave him off the list.
        for (int i = 0; i < 10; i++) {
            String other = servers.backend().addMember("ambuddyx" + i, "secret123", "ambuddyx" + i + "@mail.example", 30);
            asMember("ambuddier01", "api/addbuddy?newNote=Add&newUid=" + other);
        }
        screen.imageAvatar.performClick();
        waitForDialog("Add buddies");
        assertFalse(asMember("ambuddier01", "api/buddylist").contains(him));
    }

    @Test
    public void hisPhotoOpensTheGalleryAfterTheAdCheck() {
        String him = man("amphoto01", null);
        String photo = servers.backend().addPhoto(him, PNG, "image/png", "P", true);
        FragmentAnotherManBinding screen = openHisProfile("amphotoer01", "amphoto01");
        // The gallery's arguments must name him and hold his single photo's URL under the images
        // server.
        screen.imagePhoto3.performClick();
        waitForScreen(GalleryFragment.class);
        GalleryModel gallery = new GalleryModel(currentFragment().getArguments());
        assertEquals(him, gallery.getProfileId());
        assertEquals(1, gallery.getImages().size());
        assertEquals(servers.imagesUrl() + "/images/" + photo, gallery.getImages().get(0).getUrl());
    }

    @Test
    public void accessToHisPrivatePhotosIsRequested() throws Exception {
        man("amprivate01", "X");
        FragmentAnotherManBinding screen = openHisProfile("amasker01", "amprivate01");
        // The request is sent by tapping the second child of the lock icon's parent inside the
        // content container.
        assertEquals(View.VISIBLE, screen.contentContainer.getVisibility());
        ((ViewGroup) screen.contentContainer.findViewById(R.id.ivLockPhoto).getParent()).getChildAt(1).performClick();
        waitForDialog("Your unlock request was sent.");
        // The request is read from his side: his message channel with the asking member must hold
        // a type-14 message that mentions unlockrequest.
        String messages = asMember("amprivate01", "api/channels/messages/" + servers.backend().uidOf("amasker01") + "/page/0/0/x");
        assertTrue(messages, messages.contains("\"messageType\":14") && messages.contains("unlockrequest"));
    }

    @Test
    public void heIsBlockedUpToTheFreeLimit() throws Exception {
        String him = man("amblock01", "P");
        String other = man("amblock02", "P");
        openHisProfile("amblocker01", "amblock01");
        // Nine blocks sent through the API plus the one made from the menu make ten. Blocking a
        // second man from the menu must then show the "Block members" dialog and leave him
        // unblocked.
        for (int i = 0; i < 9; i++) {
            String blocked = servers.backend().addMember("amblockx" + i, "secret123", "amblockx" + i + "@mail.example", 30);
            asMember("amblocker01", "api/blockindividual?newUid=" + blocked);
        }
        // ivBadge opens a popup menu, whose items chooseMenuItem taps by id.
        click(R.id.ivBadge);
        chooseMenuItem(R.id.block);
        waitForDialog("Block this user?").findViewById(R.id.okButton).performClick();
        waitUntil("blocked", () -> asMember("amblocker01", "api/blocklist").contains(him));

        controller.get().onBackPressed();
        waitForScreen(MenGridFragment.class);
        openFromGrid("amblock02");
        click(R.id.ivBadge);
        chooseMenuItem(R.id.block);
        waitForDialog("Block this user?").findViewById(R.id.okButton).performClick();
        waitForDialog("Block members");
        assertFalse(asMember("amblocker01", "api/blocklist").contains(other));
    }

    @Test
    public void heIsReportedWithTheChosenReason() {
        String him = man("amreport01", "P");
        openHisProfile("amreporter01", "amreport01");
        click(R.id.ivBadge);
        chooseMenuItem(R.id.report);
        Dialog report = waitForDialog("Why are you reporting amreport01?");
        // Choosing btn2 sends reason "2", which the backend's recorded report must hold.
        report.findViewById(R.id.btn2).performClick();
        report.findViewById(R.id.btnReport).performClick();
        waitForDialog("This member has been reported. Thank you.");
        assertEquals(1, servers.backend().reports().size());
        assertEquals(him, servers.backend().reports().get(0).get("offenderUid"));
        assertEquals("2", servers.backend().reports().get(0).get("reason"));
    }

    @Test
    public void aChatAndAWinkStartFromHisProfile() {
        String him = man("amchat01", "P");
        FragmentAnotherManBinding screen = openHisProfile("amchatter01", "amchat01");
        // The cover tap opens a chat with him. Back on his profile, imagePhoto4 opens the chat
        // again and sends a wink, which shows on his side as a type-3 message.
        screen.imageCover.performClick();
        waitForScreen(ChatFragment.class);
        assertEquals(him, ConversationEntity.fromBundle(currentFragment().getArguments()).getPartnerProfileId());
        controller.get().onBackPressed();
        waitForScreen(AnotherManFragment.class);
        // After going back, the binding is fetched again from the fragment that is now current.
        screen = DataBindingUtil.getBinding(currentFragment().getView());
        screen.imagePhoto4.performClick();
        waitForScreen(ChatFragment.class);
        String me = servers.backend().uidOf("amchatter01");
        waitUntil("his wink", () -> asMember("amchat01", "api/channels/messages/" + me + "/page/0/0/x")
                .contains("\"messageType\":3"));
    }

    @After
    public void closeTheApp() {
        closeApp(controller);
    }

    /**
     * Ends the activity, so that its screens stop observing the app-wide SingletonModel before the next
     * test; first lets the ad SDK finish its start-up, whose late call into AdsManager needs a live activity.
     */
    static void closeApp(ActivityController<MainActivity> controller) {
        // Does nothing when no activity controller was set.
        if (controller != null) {
            waitUntil("the ad SDK", AppLovinProvider.Provider::isInitialized);
            shadowOf(Looper.getMainLooper()).idle();
            // The activity is paused, stopped and destroyed in its lifecycle order.
            controller.pause().stop().destroy();
        }
    }

    /**
     * Reads the member's view counter from the app database inside offMainThread. A missing row
     * counts as 0, and any failure becomes an AssertionError.
     */
    private static long viewsCounted(String me) {
        try {
            return offMainThread(() -> {
                RBlockProfileViewedCounterEntity counter = DataManager.getInstance().getDatabase()
                        .getRBProfileViewedCounterEntityDao().findByOwnerProfileId(me);
                return counter == null ? 0 : counter.getViewedCount();
            });
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A man of 33 near New York with one approved photo in bucket P (public) or X (private), or none. */
    static String man(String name, String bucket) {
        String uid = servers.backend().addMember(name, "secret123", name + "@mail.example", 33);
        servers.backend().setLocation(uid, 40.7, -74.0);
        if (bucket != null) {
            servers.backend().addPhoto(uid, PNG, "image/png", bucket, true);
        }
        return uid;
    }

    /** Signs in a new member near New York and opens the man's profile from the men grid. */
    FragmentAnotherManBinding openHisProfile(String me, String him) {
        // The device is placed before sign-in so the grid loads around the seeded men.
        placeDevice(40.7, -74.0);
        signInNewMember(me);
        return openFromGrid(him);
    }

    FragmentAnotherManBinding openFromGrid(String name) {
        RecyclerView grid = (RecyclerView) view(R.id.menList);
        waitUntil(name + " in the grid", () -> itemWithText(grid, name) != null);
        assertTrue(itemWithText(grid, name).performClick());
        waitForScreen(AnotherManFragment.class);
        FragmentAnotherManBinding binding = DataBindingUtil.getBinding(currentFragment().getView());
        // The title text turning non-empty is taken as the sign that his profile has loaded.
        waitUntil("his profile", () -> binding.textTitle1.getText().length() > 0);
        return binding;
    }

    /**
     * Searches only the grid's attached child views, so a man must be laid out on screen to be
     * found. It returns null otherwise.
     */
    private static View itemWithText(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (visibleTexts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Taps the item of the popup menu that shows. */
    static void chooseMenuItem(int itemId) {
        // Finds the ListView in the latest popup window Robolectric tracked. It clicks the row
        // whose MenuItem has the given id, then idles the looper so the click's handler runs.
        ListView list = find(shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((MenuItem) list.getAdapter().getItem(i)).getItemId() == itemId) {
                list.performItemClick(list.getChildAt(i), i, list.getAdapter().getItemId(i));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reached only when no row of the popup carries the id.
        throw new AssertionError("no such menu item");
    }
}
