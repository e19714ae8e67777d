package com.jalrenix.manhuntgaychat.chat;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.drawerlayout.widget.DrawerLayout;

import com.jalrenix.manhuntgaychat.AppTestBase;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.inbox.InboxFragment;

import org.junit.Test;

import java.time.Duration;

public class InboxTest extends AppTestBase {

    @Test
    public void theInboxListsConversations() {
        String me = signInNewMember("inbox01");
        String partner = servers.backend().addMember("partner01", "secret123", "partner01@mail.example", 31);
        servers.backend().sendMessage(partner, me, "hello there");
        openInbox();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitUntil("x", () -> { try { Thread.sleep(2000); } catch (Exception e) {} return true; });
        InboxFragment f = (InboxFragment) currentFragment();
        try { System.out.println("VM " + f.getInboxViewModel().getLiveData().getValue()); } catch (Exception e) { throw new RuntimeException(e); }
        androidx.recyclerview.widget.RecyclerView rv = find(f.getView(), androidx.recyclerview.widget.RecyclerView.class);
        System.out.println("RV " + rv.getAdapter() + " count=" + rv.getAdapter().getItemCount() + " children=" + rv.getChildCount() + " h=" + rv.getHeight() + " shown=" + rv.isShown());
        System.out.println("TEXTS0 " + visibleTexts(currentFragment().getView()));
        waitUntil("conversation row", () -> visibleTexts(currentFragment().getView()).contains("partner01"));
        System.out.println("TEXTS " + visibleTexts(currentFragment().getView()));
    }

    static <T> T find(android.view.View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof android.view.ViewGroup) { android.view.ViewGroup g = (android.view.ViewGroup) v; for (int i = 0; i < g.getChildCount(); i++) { T t = find(g.getChildAt(i), type); if (t != null) return t; } }
        return null;
    }

    private void openInbox() {
        settleDrawer();
        click(R.id.buttonLeftMenu);
        settleDrawer();
        DrawerLayout dl = controller.get().getDrawerManager().getDrawerLayout();
        System.out.println("DRAWER open=" + dl.isDrawerOpen(androidx.core.view.GravityCompat.START));
        click(R.id.menuChat);
        settleDrawer();
        waitForScreen(InboxFragment.class);
    }

    /** Robolectric draws no frames, so the drawer's slide (run from computeScroll) is stepped here. */
    private void settleDrawer() {
        DrawerLayout drawer = controller.get().getDrawerManager().getDrawerLayout();
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }
}
