package com.jalrenix.manhuntgaychat.men;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrenix.manhuntgaychat.AppTestBase;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.mengrid.MenGridAdapter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Helpers for the men grid tests: the device's place, members on the server, the grid's cells. */
abstract class MenTestBase extends AppTestBase {

    /**
     * Every member shares one password, gets a mail address made from the name, and is 30. The age
     * filter test relies on that age.
     */
    static String member(String name, double lat, double lon) {
        String uid = servers.backend().addMember(name, "secret123", name + "@mail.example", 30);
        servers.backend().setLocation(uid, lat, lon);
        return uid;
    }

    /** The names on the grid's (or search's) cells, in order. */
    List<String> gridNames() {
        // Includes the signed-in member's own cell, which the tests expect first.
        MenGridAdapter adapter = (MenGridAdapter) ((RecyclerView) view(R.id.menList)).getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            names.add(adapter.getItems().get(i).getModel().getDisplayName());
        }
        return names;
    }

    /** Scrolls the grid to the given cell as a user would, letting it lay out; returns the number of cells. */
    int scrollTo(int position) {
        RecyclerView list = (RecyclerView) view(R.id.menList);
        // A negative position means the last cell, which is how the tests make the grid page.
        list.scrollToPosition(position < 0 ? list.getAdapter().getItemCount() - 1 : position);
        // Fifty milliseconds of main-looper time lets the scroll lay out and run posted work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return list.getAdapter().getItemCount();
    }
}
