/*
 * Drives the app end to end against the test servers to check another member's profile screen,
 * mostly as reached through the username search. Each test seeds one or two members and signs in
 * as a new member. It then acts through the screen's buttons, menus and confirmation dialogs. It
 * checks the result on the server side through asMember or servers.backend(), and sometimes also
 * on the screen's inner view model. openFromSearch holds each test until the fetched profile has
 * replaced the one the search handed over, so later actions land on that copy, and the app is
 * closed after every test.
 */
package com.jalrenix.manhuntgaychat.profile;

import static com.jalrenix.manhuntgaychat.profile.AnotherManTest.chooseMenuItem;
import static com.jalrenix.manhuntgaychat.profile.AnotherManTest.man;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.AppTestBase;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ViewModelNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.helpers.ProfileHelper;
import com.jalrenix.manhuntgaychat.mvvm.model.main.IProfile;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.lists.ListFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.mengrid.MenSearchFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.profile.ProfileFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.profile.ReportUserFragment;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.custom.IProfileInnerViewModel;

import org.junit.After;
import org.junit.Test;

/** Another man's profile in the classic screen (ProfileFragment), opened from the username search. */
public class ProfileTest extends AppTestBase {

    @Test
    public void hisProfileOpensFromTheSearchAndHeIsBlockedAndUnblocked() {
        String him = man("prsearch01", "P");
        servers.backend().setProfileField(him, "headline", "Hello from the search");
        openFromSearch("prsearcher01", "prsearch01");
        // The headline was set only on the server, so seeing it on screen proves the fetched
        // profile is shown.
        waitUntil("his profile", () -> visibleTexts(currentFragment().getView()).contains("Hello from the search"));

        click(R.id.btnOptions);
        chooseMenuItem(R.id.block);
        // button1 is the dialog's positive button, so this confirms the block.
        waitForDialog("Block this user?").findViewById(android.R.id.button1).performClick();
        // Waits on both the server's block list and the shown profile's flag, so the test goes on
        // only once the screen has taken in the block as well.
        waitUntil("blocked", () -> asMember("prsearcher01", "api/blocklist").contains(him)
                && shownProfile().isBlocked());
        click(R.id.btnOptions);
        chooseMenuItem(R.id.unblock);
        waitForDialog("Unblock this user?").findViewById(android.R.id.button1).performClick();
        waitUntil("unblocked", () -> !asMember("prsearcher01", "api/blocklist").contains(him));
    }

    @Test
    public void fromHisMenuHeIsAskedToUnlockHisPhotos() {
        man("prunlock01", "P");
        openFromSearch("prunlocker01", "prunlock01");
        click(R.id.btnOptions);
        chooseMenuItem(R.id.unlock_pic);
        waitForDialog(App.getResString(R.string.RequestUnlockQ)).findViewById(android.R.id.button1).performClick();
        // The conversation is read as him, with the requester as partner, and the request is
        // expected there as a message of type 14.
        String conversation = "api/channels/messages/" + servers.backend().uidOf("prunlocker01") + "/page/0/0/x";
        waitUntil("his unlock request", () -> asMember("prunlock01", conversation).contains("\"messageType\":14"));
    }

    @Test
    public void fromTheClassicScreenHeBecomesABuddyIsReportedAndWinkedAt() {
        String him = man("prclassic01", "P");
        openFromSearch("prclassicer01", "prclassic01");
        click(R.id.btnAddRemoveBuddy);
        waitForDialog("He has been added to your buddies.").findViewById(android.R.id.button1).performClick();
        waitUntil("his buddy", () -> asMember("prclassicer01", "api/buddylist").contains(him));

        click(R.id.btnReport);
        waitForDialog("Report this user?").findViewById(android.R.id.button1).performClick();
        waitForScreen(ReportUserFragment.class);
        click(R.id.reasonBlock);
        // Picks the first reason in the menu, which the assertion on the stored report expects as
        // reason "1".
        chooseMenuItem(0);
        click(R.id.submitBtn);
        waitForScreen(ProfileFragment.class);
        // get(0) reads the first report the back end recorded.
        assertEquals(him, servers.backend().reports().get(0).get("offenderUid"));
        assertEquals("1", servers.backend().reports().get(0).get("reason"));

        click(R.id.btnWink);
        String conversation = "api/channels/messages/" + servers.backend().uidOf("prclassicer01") + "/page/0/0/x";
        // The wink is looked for in his side of the conversation as a message of type 3.
        waitUntil("my wink", () -> asMember("prclassic01", conversation).contains("\"messageType\":3"));
    }

    @Test
    public void aBuddyWhoBlockedMeOpensFromTheListAsBlockedWithoutAnError() {
        String him = man("prblocker01", "P");
        String me = signInNewMember("prblocked01");
        asMember("prblocked01", "api/addbuddy?newUid=" + him);
        asMember("prblocker01", "api/blockindividual?newUid=" + me);
        openFromDrawer(R.string.MyLists);
        waitForScreen(ListFragment.class);
        RecyclerView rows = (RecyclerView) view(R.id.list);
        // Only his row is expected in the list, so the first child is his.
        waitUntil("his row", () -> rows.getChildCount() == 1);
        clickText(rows.getChildAt(0), "prblocker01");
        waitForScreen(ProfileFragment.class);
        // The flag can be null before the profile loads, and Boolean.TRUE.equals counts that as
        // not yet blocked instead of throwing.
        waitUntil("the blocked state", () -> Boolean.TRUE.equals(innerModel().getSelectedFlag().get()));
        // Lets pending work finish and any dialog appear before the check that no network error
        // was shown.
        settle();
        assertFalse(dialogTexts().toString(), dialogTexts().contains(App.getResString(R.string.NetworkError)));
    }

    @After
    public void closeTheApp() {
        AnotherManTest.closeApp(controller);
    }

    private IProfile shownProfile() {
        return innerModel().getProfile();
    }

    private IProfileInnerViewModel innerModel() {
        try {
            // A missing view model becomes an AssertionError, so the calling tests fail without
            // each one handling the checked exception.
            return ((ProfileFragment) currentFragment()).getProfileViewModel().getInnerViewModel();
        } catch (ViewModelNotAvailableException e) {
            throw new AssertionError(e);
        }
    }

    private void openFromSearch(String me, String him) {
        placeDevice(40.7, -74.0);
        signInNewMember(me);
        click(R.id.btnNameSearch);
        waitForScreen(MenSearchFragment.class);
        ((SearchView) view(R.id.searchView)).setQuery(him, true);
        RecyclerView results = (RecyclerView) view(R.id.menList);
        // The query is his full username, and the wait needs exactly one row before it clicks the
        // first one.
        waitUntil("him found", () -> results.getChildCount() == 1);
        results.getChildAt(0).performClick();
        waitForScreen(ProfileFragment.class);
        // the screen fetches his profile on opening and replaces the one the search handed in with it; what the
        // menu or a button does before then marks the replaced copy
        waitUntil("his fetched profile",
                () -> shownProfile() != ProfileHelper.getProfileFromBundle(currentFragment().getArguments()));
    }
}
