package com.jalrenix.manhuntgaychat.lists;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.AppTestBase;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.lists.ListFragment;

import org.junit.Test;

import java.io.IOException;
import java.time.Duration;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ListsTest extends AppTestBase {

    @Test
    public void explore() throws Exception {
        String me = signInNewMember("lists01");
        String other = servers.backend().addMember("buddy01", "secret123", "buddy01@mail.example", 33);
        String viewer = servers.backend().addMember("viewer01", "secret123", "viewer01@mail.example", 40);
        asMember("lists01", "api/addbuddy?newUid=" + other);
        asMember("viewer01", "api/profile?newUid=" + me);
        openFromDrawer(R.string.MyLists);
        waitForScreen(ListFragment.class);
        RecyclerView list = (RecyclerView) view(R.id.list);
        for (int i = 0; i < 50; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
        com.jalrenix.manhuntgaychat.mvvm.viewmodel.ListViewModel vm = ((ListFragment) currentFragment()).getListViewModel();
        System.out.println("VM items=" + vm.getLiveData().getValue() + " filter=" + vm.getFilterLiveData().getValue() + " empty=" + vm.getEmptyText().get() + " adapter=" + list.getAdapter().getItemCount() + " lm=" + list.getLayoutManager() + " size=" + list.getWidth() + "x" + list.getHeight());
        waitUntil("rows", () -> list.getChildCount() > 0);
        System.out.println("TEXTS " + visibleTexts(currentFragment().getView()));
        System.out.println("ACTIVITY " + visibleTexts(controller.get().findViewById(android.R.id.content)));
    }

    private void settle() {
        // Robolectric draws nothing, so the drawer's slide (driven from computeScroll) is stepped here.
        androidx.drawerlayout.widget.DrawerLayout drawer = controller.get().getDrawerManager().getDrawerLayout();
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    /** Opens the drawer with its menu button and taps the row with this text. */
    private void openFromDrawer(int textId) {
        click(R.id.buttonLeftMenu);
        settle();
        View row = withText(controller.get().getDrawerManager().getDrawerLayout(), App.getResString(textId));
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        settle();
    }

    private static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Calls the back end as another signed-in member would. */
    private static String asMember(String username, String path) throws IOException {
        OkHttpClient http = new OkHttpClient();
        String base = servers.apiUrl() + "/";
        try (Response login = http.newCall(new Request.Builder()
                .url(base + "api/login?username=" + username + "&password=secret123&deviceID=test").build()).execute()) {
            String cookie = login.header("Set-Cookie").split(";")[0];
            try (Response response = http.newCall(new Request.Builder().url(base + path)
                    .header("Cookie", cookie).build()).execute()) {
                return response.body().string();
            }
        }
    }
}
