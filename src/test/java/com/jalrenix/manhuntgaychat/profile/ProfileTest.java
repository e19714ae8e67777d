package com.jalrenix.manhuntgaychat.profile;

import static com.jalrenix.manhuntgaychat.profile.AnotherManTest.asMember;
import static com.jalrenix.manhuntgaychat.profile.AnotherManTest.asMemberQuietly;
import static com.jalrenix.manhuntgaychat.profile.AnotherManTest.chooseMenuItem;
import static com.jalrenix.manhuntgaychat.profile.AnotherManTest.man;
import static com.jalrenix.manhuntgaychat.profile.AnotherManTest.placeDevice;
import static com.jalrenix.manhuntgaychat.profile.AnotherManTest.waitForDialog;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrenix.manhuntgaychat.AppTestBase;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.mengrid.MenSearchFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.profile.ProfileFragment;

import org.junit.After;
import org.junit.Test;

/** Another man's profile in the classic screen (ProfileFragment), opened from the username search. */
public class ProfileTest extends AppTestBase {

    @Test
    public void hisProfileOpensFromTheSearchAndHeIsBlockedAndUnblocked() throws Exception {
        String him = man("prsearch01", "P");
        servers.backend().setProfileField(him, "headline", "Hello from the search");
        placeDevice(40.7, -74.0);
        signInNewMember("prsearcher01");
        click(R.id.btnNameSearch);
        waitForScreen(MenSearchFragment.class);
        ((SearchView) view(R.id.searchView)).setQuery("prsearch01", true);
        RecyclerView results = (RecyclerView) view(R.id.menList);
        waitUntil("a result", () -> results.getChildCount() == 1);
        results.getChildAt(0).performClick();
        waitForScreen(ProfileFragment.class);
        waitUntil("his profile", () -> visibleTexts(currentFragment().getView()).contains("Hello from the search"));
        System.out.println("SCREEN " + visibleTexts(controller.get().getWindow().getDecorView()));

        click(R.id.btnOptions);
        chooseMenuItem(R.id.block);
        waitForDialog("Block this user?").findViewById(android.R.id.button1).performClick();
        waitUntil("blocked", () -> asMemberQuietly("prsearcher01", "api/blocklist").contains(him));
        click(R.id.btnOptions);
        chooseMenuItem(R.id.unblock);
        waitForDialog("Unblock this user?").findViewById(android.R.id.button1).performClick();
        waitUntil("unblocked", () -> !asMemberQuietly("prsearcher01", "api/blocklist").contains(him));
    }

    @After
    public void forgetSingletons() throws Exception {
        new AnotherManTest().forgetSingletons();
    }
}
