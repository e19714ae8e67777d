/*
 * Checks the username search. A query of "sought" must list exactly sought1 and sought2, although
 * sought2 is in another city, and leave out the bystander standing beside the searcher. Tapping a
 * result must open that man's profile.
 */
package com.jalrenix.manhuntgaychat.men;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.mengrid.MenSearchFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.profile.ProfileFragment;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

public class MenSearchTest extends MenTestBase {

    @Test
    public void aUsernameSearchFindsTheMenAndOpensOne() {
        member("sought1", 33.7490, -84.3880);
        member("sought2", 51.5074, -0.1278);
        member("bystander", 33.7490, -84.3880);
        placeDevice(33.7490, -84.3880);
        signInNewMember("seeker");

        click(R.id.btnNameSearch);
        waitForScreen(MenSearchFragment.class);
        ((SearchView) view(R.id.searchView)).setQuery("sought", true);
        waitUntil("the men found", () -> gridNames().size() == 2);
        assertEquals(List.of("sought1", "sought2"), gridNames());

        // The short idle lets the list lay out, so the view holder at position 1, sought2, exists
        // before it is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        ((RecyclerView) view(R.id.menList)).findViewHolderForAdapterPosition(1).itemView.performClick();
        waitForScreen(ProfileFragment.class);
        waitUntil("his profile", () -> visibleTexts(controller.get().getWindow().getDecorView()).contains("sought2"));
    }
}
