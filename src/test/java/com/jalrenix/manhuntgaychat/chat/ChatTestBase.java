package com.jalrenix.manhuntgaychat.chat;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrenix.manhuntgaychat.AppTestBase;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.FragmentChatBinding;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.inbox.ChatFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.inbox.InboxFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.mengrid.MenGridFragment;

import java.util.ArrayList;
import java.util.List;

/** Navigation and lookups shared by the inbox and chat tests. */
abstract class ChatTestBase extends AppTestBase {

    /**
     * Every test member is created with the password "secret123".
     */
    protected void signInMember(String username) {
        signIn(username, "secret123");
        waitForScreen(MenGridFragment.class);
    }

    /** Opens the inbox from the drawer, as the user does. */
    protected void openInbox() {
        // Each settle lets the drawer and fragment transitions finish before the next click.
        settle();
        click(R.id.buttonLeftMenu);
        settle();
        click(R.id.menuChat);
        settle();
        waitForScreen(InboxFragment.class);
    }

    /** Opens the chat with the partner from the inbox. */
    protected FragmentChatBinding openChat(String partner) {
        openInbox();
        // Inbox rows load asynchronously.
        waitUntil(partner + "'s row", () -> rowNames().contains(partner));
        // The click goes to the name text inside the row.
        clickText(row(partner), partner);
        waitForScreen(ChatFragment.class);
        return DataBindingUtil.getBinding(currentFragment().getView());
    }

    /** The texts of the chat's messages, newest first. */
    protected List<String> messageTexts() {
        // Only rows currently laid out are read.
        return visibleTexts(list());
    }

    /** Picks a filter from the inbox's filter drawer. */
    protected void chooseFilter(String title) {
        click(R.id.btnRightMenu);
        settle();
        clickText(controller.get().findViewById(R.id.navRight), title);
        settle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected RecyclerView list() {
        // This is the first RecyclerView in the current fragment, which the inbox and the chat
        // each have to be.
        return find(currentFragment().getView(), RecyclerView.class);
    }

    /** The partner names of the inbox rows, top to bottom. */
    protected List<String> rowNames() {
        List<String> names = new ArrayList<>();
        RecyclerView list = list();
        // Only attached children are read, so rows scrolled out of view are missed.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.inboxItemName);
            // Rows without a name view are skipped.
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    protected View row(String name) {
        RecyclerView list = list();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (visibleTexts(row).contains(name)) {
                return row;
            }
        }
        // The failure message lists what the list shows.
        throw new AssertionError("no row " + name + " in " + visibleTexts(list));
    }
}
