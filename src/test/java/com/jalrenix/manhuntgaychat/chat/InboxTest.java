/*
 * Tests the inbox: rows built from seeded conversations, the free counter, filters, favourites and
 * deleting, each step checked on the screen and, after reloading the inbox, against what the
 * server holds. Row lookups and openInbox, chooseFilter and rowNames come from ChatTestBase. The
 * private helpers reach a row's star, badge and tick box by position inside the row's layout, so
 * they depend on that layout's child order.
 */
package com.jalrenix.manhuntgaychat.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.jalrenix.manhuntgaychat.R;

import org.junit.Test;

import java.util.Arrays;

/** The inbox: conversations, the free counter, filters, favourites and deleting. */
public class InboxTest extends ChatTestBase {

    @Test
    public void theInboxListsConversationsAndFiltersThem() {
        String me = servers.backend().addMember("inbox01", "secret123", "inbox01@mail.example", 30);
        String ann = servers.backend().addMember("ann01", "secret123", "ann01@mail.example", 31);
        String bob = servers.backend().addMember("bob01", "secret123", "bob01@mail.example", 32);
        servers.backend().sendMessage(ann, me, "hello from ann");
        // One incoming and one outgoing conversation: ann's message is unread for me, my own to
        // bob is not.
        servers.backend().sendMessage(me, bob, "hi bob");
        signInMember("inbox01");
        openInbox();
        waitUntil("both rows", () -> rowNames().containsAll(Arrays.asList("ann01", "bob01")));
        assertTrue(visibleTexts(currentFragment().getView()).containsAll(Arrays.asList(
                "hello from ann", "hi bob", "9 free conversations left")));
        // The counter's title opens the upsell dialog.
        click(R.id.conversationLeftTitle);
        waitForDialog("You have used your free conversations. Upgrade to VIP for unlimited conversations.").dismiss();

        chooseFilter("Unread");
        // Only ann's row stays: her message came in and was never opened, while my own message to
        // bob counts as read.
        waitUntil("only the unread one", () -> rowNames().equals(Arrays.asList("ann01")));

        // A free account sees the VIP-only filters' upsell, and the list stays as it was.
        chooseFilter("Favorites");
        waitForDialog("Upgrade to VIP to use this conversation filter.");
        assertEquals(Arrays.asList("ann01"), rowNames());
    }

    @Test
    public void aFreeAccountKeepsOneFavouriteAndSwapsIt() {
        String me = servers.backend().addMember("inbox02", "secret123", "inbox02@mail.example", 30);
        String ann = servers.backend().addMember("ann02", "secret123", "ann02@mail.example", 31);
        String bob = servers.backend().addMember("bob02", "secret123", "bob02@mail.example", 32);
        servers.backend().sendMessage(ann, me, "hello from ann");
        servers.backend().sendMessage(bob, me, "hello from bob");
        signInMember("inbox02");
        openInbox();
        waitUntil("both rows", () -> rowNames().size() == 2);

        // A free account may keep one favourite, so the first star is granted at once.
        clickStar("ann02");
        waitUntil("ann's star", () -> isFavourite("ann02"));
        clickStar("bob02");
        waitForDialog("Upgrade to VIP to mark conversations as favorites.");
        // The upsell's swap button moves the single star to bob instead of adding a second.
        clickDialogButton("Swap favorite");
        waitUntil("star moved to bob", () -> isFavourite("bob02") && !isFavourite("ann02"));

        clickStar("bob02");
        waitUntil("no star", () -> !isFavourite("bob02"));
        // Reloading shows the cleared star came from the server and not just from the row's state.
        openInbox();
        waitUntil("reloaded", () -> rowNames().size() == 2);
        assertFalse(isFavourite("ann02") || isFavourite("bob02"));
    }

    @Test
    public void deletedConversationsLeaveTheInbox() {
        String me = servers.backend().addMember("inbox03", "secret123", "inbox03@mail.example", 30);
        for (String name : new String[]{"ann03", "bob03", "cid03"}) {
            String uid = servers.backend().addMember(name, "secret123", name + "@mail.example", 31);
            servers.backend().sendMessage(uid, me, "hello from " + name);
        }
        signInMember("inbox03");
        openInbox();
        waitUntil("three rows", () -> rowNames().size() == 3);

        // Edit mode shows a tick box at the start of each row.
        click(R.id.btnEdit);
        tick("ann03");
        tick("bob03");
        // Deletes every ticked row once the confirmation is accepted.
        click(R.id.btnComplexDelete);
        clickDialogButton("Yes");
        waitUntil("two rows gone", () -> rowNames().equals(Arrays.asList("cid03")));
        // The list is rebuilt from what the inbox holds, which must have let the two go too.
        clickStar("cid03");
        // Starring redraws the rows from the inbox's data, so a deleted conversation left there
        // would come back here.
        waitUntil("the star", () -> isFavourite("cid03"));
        assertEquals(Arrays.asList("cid03"), rowNames());
        openInbox();
        waitUntil("still gone after reloading", () -> rowNames().equals(Arrays.asList("cid03")));
    }

    private void clickStar(String name) {
        // The yellow square under the row's swipe, first of the row's bottom buttons.
        ((ViewGroup) row(name).findViewById(R.id.bottomWrapperRight)).getChildAt(0).performClick();
        // Runs queued main-thread work so the star's handler has acted before the caller checks
        // the badge.
        idle();
    }

    private boolean isFavourite(String name) {
        // The badge is shown only on favourite rows.
        return row(name).findViewById(R.id.inboxItemBadge).getVisibility() == View.VISIBLE;
    }

    /** Ticks the row's box, shown in edit mode at the row's start. */
    private void tick(String name) {
        // The row's second child's first child holds the box in its states; only one is visible,
        // and that one is clicked. If none is visible nothing happens and the caller's wait times
        // out.
        ViewGroup box = (ViewGroup) ((ViewGroup) ((ViewGroup) row(name)).getChildAt(1)).getChildAt(0);
        for (int i = 0; i < box.getChildCount(); i++) {
            if (box.getChildAt(i).getVisibility() == View.VISIBLE) {
                box.getChildAt(i).performClick();
                return;
            }
        }
    }
}
