/*
 * Checks the men grid's paging. The signed-in member's own cell comes first, then other men
 * nearest first across pages, until the server reports no more. After that, scrolling fetches
 * nothing new, and only a pull to refresh reloads the first page.
 */
package com.jalrenix.manhuntgaychat.men;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalrenix.manhuntgaychat.R;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class MenGridTest extends MenTestBase {

    /** What the refresh layout does at the end of a pull: it calls the listener the grid set. */
    private void pullToRefresh() throws Exception {
        // Reads SwipeRefreshLayout's private mListener by reflection and calls it, in place of the
        // swipe gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(view(R.id.swipeRefresh))).onRefresh();
    }

    @Test
    public void ownProfileFirstThenPagesByDistanceUntilNoMoreAndPullRefreshes() throws Exception {
        List<String> expected = new ArrayList<>();
        // The 25 members step 0.01 degrees north, so near0 is the closest. "farther" is in another
        // city and comes last, giving 27 names with browser1.
        for (int i = 0; i < 25; i++) {
            member("near" + i, 40.7128 + i * 0.01, -74.0060);
            expected.add("near" + i);
        }
        member("farther", 34.0522, -118.2437);
        expected.add("farther");
        expected.add(0, "browser1");
        placeDevice(40.7128, -74.0060);
        signInNewMember("browser1");

        // Each scrollTo(-1) moves to the last cell, which can fetch the next page, and returns the
        // cell count that is compared with the expected size.
        waitUntil("both pages", () -> scrollTo(-1) >= expected.size());
        assertEquals(expected, gridNames());

        member("latecomer", 40.7128, -74.0060);
        scrollTo(-1);
        scrollTo(-1);
        assertFalse("no page after the server said no more", gridNames().contains("latecomer"));

        pullToRefresh();
        waitUntil("the fresh first page", () -> gridNames().contains("latecomer"));
        // latecomer stands at the same spot as near0, so after the refresh it sits right after
        // near0 and before near1.
        assertEquals(List.of("browser1", "near0", "latecomer", "near1"), gridNames().subList(0, 4));
    }
}
