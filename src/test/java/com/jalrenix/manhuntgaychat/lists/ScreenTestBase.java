package com.jalrenix.manhuntgaychat.lists;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.AppTestBase;
import com.jalrenix.manhuntgaychat.R;
import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Steps for the screens reached from the drawer: tapping rows, dialogs, and the back end as another device. */
public abstract class ScreenTestBase extends AppTestBase {

    /**
     * AppTestBase may clear Picasso's singleton after this test's App.onCreate has set it: set it
     * again, and clear it after the test, before the next App.onCreate sets it.
     */
    @Before
    public void restorePicasso() throws Exception {
        if (picassoSingleton().get(null) == null) {
            Picasso.setSingletonInstance(new Picasso.Builder(App.getInstance()).build());
        }
    }

    @After
    public void forgetPicasso() throws Exception {
        picassoSingleton().set(null, null);
    }

    private static Field picassoSingleton() throws NoSuchFieldException {
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        return singleton;
    }

    /** Opens the drawer with its menu button and taps the row with this text. */
    protected void openFromDrawer(int textId) {
        click(R.id.buttonLeftMenu);
        settle();
        tap(withText(controller.get().getDrawerManager().getDrawerLayout(), App.getResString(textId)));
        settle();
    }

    protected void tapInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(withText(dialog.getWindow().getDecorView(), text));
    }

    protected static void tap(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Robolectric draws nothing, so the drawer's slide (driven from computeScroll) is stepped here. */
    protected void settle() {
        DrawerLayout drawer = controller.get().getDrawerManager().getDrawerLayout();
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    protected static View withText(View root, String text) {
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

    /** Calls the back end as the member would from another device. */
    protected static String asMember(String username, String path) throws IOException {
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
