/*
 * Tests the My Lists screen: buddies, blocked members and who viewed me, including the locks that
 * a free account sees. Each test seeds its relation through the API as the member, opens the list
 * from the drawer, acts on a row and checks both the rows and the server's list. The viewer tests
 * read each row's tracked flag, where true marks a locked row, and one seeds an old unlock
 * straight into the local database. chooseList waits for the buddy list's loads to end first, so a
 * late answer cannot overwrite the list it switches to.
 */
package com.jalrenix.manhuntgaychat.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.AppTestBase;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.helpers.ProfileHelper;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.TrackItem;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.dataholder.BaseListItemDataHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.UpgradeFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.lists.ListFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.profile.ProfileFragment;
import com.jalrenix.manhuntgaychat.repository.DataManager;
import com.jalrenix.manhuntgaychat.repository.database.dao.RBTrackUnblockEntityDao;
import com.jalrenix.manhuntgaychat.repository.database.entity.RBTrackUnblockEntity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ListsTest extends AppTestBase {

    @Test
    public void aBuddyIsListedOpensHisProfileAndIsRemoved() throws Exception {
        signInNewMember("lists01");
        String buddy = servers.backend().addMember("buddy01", "secret123", "buddy01@mail.example", 33);
        // The buddy is added through the API as lists01, so the list screen loads him from the
        // server.
        asMember("lists01", "api/addbuddy?newUid=" + buddy);

        openFromDrawer(R.string.MyLists);
        waitForScreen(ListFragment.class);
        waitUntil("the buddy's row", () -> rowTexts().contains("buddy01"));
        clickText(row(0), "buddy01");
        waitForScreen(ProfileFragment.class);
        // The opened profile must be the buddy's, not just any profile.
        assertEquals(buddy, ProfileHelper.getProfileFromBundle(currentFragment().getArguments()).getProfileId());

        controller.get().onBackPressed();
        waitForScreen(ListFragment.class);
        waitUntil("the buddy's row", () -> rowTexts().contains("buddy01"));
        row(0).findViewById(R.id.btnDelete).performClick();
        clickDialogButton(App.getResString(R.string.Yes));
        waitUntil("the row to go", () -> !rowTexts().contains("buddy01"));
        // An empty success object shows the server's buddy list is empty too.
        assertEquals("{\"success\":{}}", asMember("lists01", "api/buddylist"));
    }

    @Test
    public void aBlockedMemberIsUnblockedFromTheBlockedList() throws Exception {
        signInNewMember("lists02");
        String blocked = servers.backend().addMember("blocked02", "secret123", "blocked02@mail.example", 33);
        asMember("lists02", "api/blockindividual?newUid=" + blocked);

        openFromDrawer(R.string.MyLists);
        waitForScreen(ListFragment.class);
        chooseList("Blocked");
        waitUntil("the blocked member's row", () -> rowTexts().contains("blocked02"));
        row(0).findViewById(R.id.btnUnlock).performClick();
        clickDialogButton(App.getResString(R.string.Yes));
        waitUntil("the row to go", () -> !rowTexts().contains("blocked02"));
        // An empty success object shows the server no longer blocks anyone.
        assertEquals("{\"success\":{}}", asMember("lists02", "api/blocklist"));
    }

    /** A free account sees who viewed him locked; the rewarded video (none can play here) unlocks one. */
    @Test
    public void aLockedViewerIsUnlockedThroughTheVideoOffer() throws Exception {
        String me = signInNewMember("lists03");
        servers.backend().addMember("viewer03", "secret123", "viewer03@mail.example", 40);
        // Viewer03 opening my profile puts him on my who-viewed-me list.
        asMember("viewer03", "api/profile?newUid=" + me);

        openFromDrawer(R.string.MyLists);
        waitForScreen(ListFragment.class);
        chooseList("Who viewed me");
        waitUntil("the viewer's row", () -> rowTexts().contains("viewer03"));
        // A single row, locked for a free account.
        assertEquals(List.of(true), trackedFlags());

        clickText(row(0), "viewer03");
        // The video offer; no video can play here, yet after the OK dialog the profile opens and
        // the row returns unlocked.
        clickDialogButton(App.getResString(R.string.VIP_track_btn_ad));
        clickDialogButton(App.getResString(R.string.Ok));
        waitForScreen(ProfileFragment.class);
        controller.get().onBackPressed();
        waitForScreen(ListFragment.class);
        waitUntil("the viewer unlocked", () -> trackedFlags().equals(List.of(false)));
    }

    /** An unlock lasts a day; past that the viewer is locked again and the offer leads to the upgrade page too. */
    @Test
    public void anUnlockExpiresAfterADay() throws Exception {
        String me = signInNewMember("lists04");
        String viewer = servers.backend().addMember("viewer04", "secret123", "viewer04@mail.example", 40);
        asMember("viewer04", "api/profile?newUid=" + me);
        RBTrackUnblockEntity unlock = new RBTrackUnblockEntity();
        unlock.setAppProfileId(me);
        unlock.setUnblockedProfileId(viewer);
        // 25 h back: 25 * 3600 * 1000 = 90,000,000 ms, one hour past the day an unlock lasts.
        unlock.setUnblockedTimestamp(System.currentTimeMillis() - 25 * 3600 * 1000L);
        RBTrackUnblockEntityDao unlocks = DataManager.getInstance().getDatabase().getRBTrackUnblockEntityDao();
        // Database calls run off the main thread.
        offMainThread(() -> unlocks.insert(unlock));

        openFromDrawer(R.string.MyLists);
        waitForScreen(ListFragment.class);
        chooseList("Who viewed me");
        waitUntil("the viewer's row", () -> rowTexts().contains("viewer04"));
        assertEquals(List.of(true), trackedFlags());
        // Opening the list removed the expired unlock from the database.
        assertTrue(offMainThread(() -> unlocks.findByAppProfileId(me)).isEmpty());

        clickText(row(0), "viewer04");
        clickDialogButton(App.getResString(R.string.VIP_track_btn_upgrade));
        waitForScreen(UpgradeFragment.class);
        // The offer's upgrade button only opens the upgrade page; the account stays free.
        assertFalse(App.getInstance().isVip());
    }

    /**
     * One flag per adapter item in order, taken from each item's TrackItem model.
     */
    private List<Boolean> trackedFlags() {
        List<Boolean> flags = new ArrayList<>();
        for (BaseListItemDataHolder holder : ((ListFragment) currentFragment()).getAdapter().getItems()) {
            flags.add(((TrackItem) holder.getModel()).isTracked());
        }
        return flags;
    }

    /** Whether every load that the list screen's view model started has ended: an ended load's observer is disposed. */
    private boolean loadsEnded() {
        try {
            CompositeDisposable loads = ((ListFragment) currentFragment()).getListViewModel().getDisposables();
            // CompositeDisposable keeps its disposables in a private field whose keys array can
            // hold null slots, which are skipped; any reflection failure becomes an
            // AssertionError.
            Field resources = CompositeDisposable.class.getDeclaredField("resources");
            resources.setAccessible(true);
            Object set = resources.get(loads);
            for (Object load : (Object[]) set.getClass().getMethod("keys").invoke(set)) {
                if (load != null && !((Disposable) load).isDisposed()) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private View row(int position) {
        // getChildAt indexes laid-out children, not adapter positions, so position 0 is the first
        // visible row.
        return ((RecyclerView) view(R.id.list)).getChildAt(position);
    }

    private List<String> rowTexts() {
        // An empty list while another screen shows, so waits that poll it keep polling instead of
        // failing on a missing view.
        return currentFragment() instanceof ListFragment ? visibleTexts(view(R.id.list)) : List.of();
    }

    /**
     * Picks a list in the filter drawer that the list screen's right button opens, once every load of the buddy list
     * shown first has ended: the screen asks for it more than once as it opens, and an answer that comes after the
     * switch replaces the picked list.
     */
    private void chooseList(String title) {
        waitUntil("the buddy list's loads", this::loadsEnded);
        click(R.id.btnRightMenu);
        settle();
        clickText(controller.get().getDrawerManager().getDrawerLayout(), title);
        settle();
    }
}
