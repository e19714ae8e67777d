package com.jalrenix.manhuntgaychat.background;

import static org.junit.Assert.assertEquals;

import com.jalrenix.manhuntgaychat.AppTestBase;
import com.jalrenix.manhuntgaychat.R;

import org.junit.Test;

import java.util.Arrays;

/** The ping that refreshes the unread and notification counters while the activity runs. */
public class PingTest extends AppTestBase {

    @Test
    public void thePingShowsNewMessagesAndNoticesInTheDrawer() {
        String me = signInNewMember("ping01");
        String other = servers.backend().addMember("ping02", "secret123", "ping02@mail.example", 30);
        servers.backend().sendMessage(other, me, "hi");
        servers.backend().sendMessage(other, me, "still there?");
        // Before the resume there are two messages and one notice.
        servers.backend().addNotice(me, "Weekend offer", null, null);
        // the app comes back to the front: the ping runs at once
        controller.pause().resume();
        // The badge counts the two messages from ping02.
        waitUntil("the message badge", () -> visibleTexts(view(R.id.menuChat)).contains("2"));
        // The drawer item holds exactly its label and then the count.
        assertEquals(Arrays.asList("Notifications", "1"), visibleTexts(view(R.id.menuNotifications)));
    }
}
