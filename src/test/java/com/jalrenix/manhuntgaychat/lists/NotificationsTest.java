/*
 * Checks the notifications screen from start to end. A notice is seeded on the backend for a
 * freshly signed-in member and must show in the list. The server must then report it as viewed,
 * and a tap on it must send its link out in an ACTION_VIEW intent.
 */
package com.jalrenix.manhuntgaychat.lists;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalrenix.manhuntgaychat.AppTestBase;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.NotificationsFragment;

import org.junit.Test;

public class NotificationsTest extends AppTestBase {

    @Test
    public void aNoticeIsListedMarkedViewedAndOpensItsLink() throws Exception {
        String me = signInNewMember("notes01");
        servers.backend().addNotice(me, "Summer party", servers.imagesUrl() + "/images/party.png", "https://events.example/party");

        openFromDrawer(R.string.Notifications);
        waitForScreen(NotificationsFragment.class);
        waitUntil("the notice", () -> visibleTexts(currentFragment().getView()).contains("Summer party"));
        // This polls the member's notice list on the server, so it passes only once the app has
        // told the server the listed notice was seen.
        waitUntil("the notice marked viewed", () -> notices("notes01").contains("\"viewed\":true"));

        clickText(currentFragment().getView(), "Summer party");
        // Robolectric records started activities instead of running them, so the next one recorded
        // is the intent the tap produced.
        Intent opened = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://events.example/party", opened.getDataString());
    }

    private static String notices(String username) {
        return asMember(username, "api/marketingmessages");
    }
}
