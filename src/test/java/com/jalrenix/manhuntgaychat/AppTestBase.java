package com.jalrenix.manhuntgaychat;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.jalrenix.manhuntgaychat.mvvm.view.activity.MainActivity;

import static org.junit.Assert.assertTrue;

import com.jalrenix.manhuntgaychat.mvvm.view.fragment.credentials.LoginFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.mengrid.MenGridFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.start.StartFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;

import io.nlopez.smartlocation.geocoding.providers.AndroidGeocodingProvider;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import standin.StandIns;

/**
 * Runs the app under Robolectric against the stand-in servers, which the app's host settings point at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static StandIns servers;

    /**
     * Started once per class loader (Robolectric keeps one for each graphics mode), on one port, as some app classes
     * read the host settings once per class loader; reset for each class.
     */
    @BeforeClass
    public static void startServers() throws Exception {
        if (servers == null) {
            servers = StandIns.start();
        } else {
            servers.reset();
        }
        servers.applyHostSettings();
    }

    protected ActivityController<MainActivity> controller;

    /**
     * Stops the test's activity, whose background ping would otherwise run on into the next test (it is not destroyed:
     * the ad SDK's start-up may still call into it), and forgets what the test left in the app's singletons (one class
     * loader serves all tests).
     */
    @After
    public void resetSingletons() throws Exception {
        if (controller != null) {
            Lifecycle.State state = controller.get().getLifecycle().getCurrentState();
            if (state.isAtLeast(Lifecycle.State.RESUMED)) {
                controller.pause();
            }
            if (state.isAtLeast(Lifecycle.State.STARTED)) {
                controller.stop();
            }
        }
        for (String[] field : new String[][]{{"com.jalrenix.manhuntgaychat.App", "user"},
                {"com.jalrenix.manhuntgaychat.repository.DataManager", "instance"},
                {"com.jalrenix.manhuntgaychat.repository.database.AppDatabaseInitializer", "instance"},
                {"com.jalrenix.manhuntgaychat.mvvm.helpers.UserAttributesHelper", "instance"},
                {"com.jalrenix.manhuntgaychat.mvvm.helpers.appEvent.AppEventUpdater", "instance"},
                {"com.jalrenix.manhuntgaychat.utils.LanguageHelper", "instance"},
                {"com.jalrenix.manhuntgaychat.mvvm.helpers.ProfileHelper", "sInstance"},
                {"com.squareup.picasso.Picasso", "singleton"}}) {
            Field f = Class.forName(field[0]).getDeclaredField(field[1]);
            f.setAccessible(true);
            f.set(null, null);
        }
        Field started = App.class.getDeclaredField("startedActivities");
        started.setAccessible(true);
        started.set(null, 0);
    }

    /** Launches MainActivity as Android would from the launcher. */
    protected MainActivity launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /** Signs in from the start screen through the login form, as a member the server knows. */
    protected void signIn(String username, String password) {
        launch();
        waitForScreen(StartFragment.class);
        click(R.id.loginBtn);
        waitForScreen(LoginFragment.class);
        type(R.id.usernameInput, username);
        type(R.id.passwordInput, password);
        click(R.id.loginBtn);
    }

    /** A member on the server, signed in, with the men grid showing. */
    protected String signInNewMember(String username) {
        String uid = servers.backend().addMember(username, "secret123", username + "@mail.example", 30);
        signIn(username, "secret123");
        waitForScreen(MenGridFragment.class);
        return uid;
    }

    protected View view(int id) {
        View v = currentFragment().getView().findViewById(id);
        if (v == null) {
            v = controller.get().findViewById(id);
        }
        if (v == null) {
            throw new AssertionError("no view " + controller.get().getResources().getResourceEntryName(id));
        }
        return v;
    }

    protected void click(int id) {
        View v = view(id);
        assertTrue("clickable " + v, v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void type(int id, String text) {
        ((TextView) view(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, letting background (Rx io) work finish. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected Fragment currentFragment() {
        List<Fragment> fragments = controller.get().getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f.isVisible() && f.getId() == R.id.fragmentContainer) {
                return f;
            }
        }
        return null;
    }

    /** Lets posted work and the drawer's slide finish: Robolectric draws no frames, which is what moves the drawer. */
    protected void settle() {
        DrawerLayout drawer = controller.get().getDrawerManager().getDrawerLayout();
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            drawer.computeScroll();
        }
    }

    protected <T extends Fragment> void waitForScreen(Class<T> type) {
        try {
            waitUntil(type.getSimpleName(), () -> type.isInstance(currentFragment()));
        } catch (AssertionError e) {
            Fragment shown = currentFragment();
            throw new AssertionError(e.getMessage() + "; showing " + shown + " " + (shown == null ? ""
                    : visibleTexts(shown.getView())) + ", dialog " + dialogTexts());
        }
    }

    /** Opens the drawer with its menu button and taps the row with this text. */
    protected void openFromDrawer(int textId) {
        click(R.id.buttonLeftMenu);
        settle();
        clickText(controller.get().getDrawerManager().getDrawerLayout(), App.getResString(textId));
        settle();
    }

    /** Grants the location permissions and puts the device at the given place. */
    protected static void placeDevice(double lat, double lon) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        LocationManager locations = app.getSystemService(LocationManager.class);
        shadowOf(locations).setLocationEnabled(true);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(System.currentTimeMillis());
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /**
     * A location fix (Washington for the US, Berlin for any other country); the app asks the device's geocoding service
     * for its country, which answers with the locale's.
     */
    protected static void locateIn(Locale country) {
        Application app = RuntimeEnvironment.getApplication();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(country == Locale.US ? 38.90 : 52.52);
        fix.setLongitude(country == Locale.US ? -77.04 : 13.40);
        fix.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        String geocoding = AndroidGeocodingProvider.AndroidGeocodingService.class.getName();
        waitUntil("the reverse geocoding", () -> {
            Intent started = shadowOf(app).getNextStartedService();
            return started != null && started.getComponent().getClassName().equals(geocoding);
        });
        Address address = new Address(country);
        address.setCountryCode(country.getCountry());
        app.sendBroadcast(new Intent(AndroidGeocodingProvider.class.getCanonicalName() + ".REVERSE_GEOCODE_ACTION")
                .putExtra("location", fix).putExtra("result", new ArrayList<>(Collections.singletonList(address))));
    }

    /** Calls the back end as the given member, signed in on another device. */
    protected static String asMember(String username, String path) {
        OkHttpClient http = new OkHttpClient();
        String base = servers.apiUrl() + "/";
        try (Response login = http.newCall(new Request.Builder()
                .url(base + "api/login").post(new FormBody.Builder().add("username", username)
                        .add("password", "secret123").add("deviceID", "test").build()).build()).execute();
             Response response = http.newCall(new Request.Builder().url(base + path)
                     .header("Cookie", login.header("Set-Cookie").split(";")[0]).build()).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Room refuses the main thread. */
    protected static <T> T offMainThread(Callable<T> work) throws Exception {
        FutureTask<T> task = new FutureTask<>(work);
        new Thread(task).start();
        return task.get();
    }

    /** The dialog on top: the last shown that still shows (a progress dialog may have closed above it). */
    protected static Dialog topDialog() {
        return shown(Dialog.class);
    }

    /** The newest showing dialog of this type, or none; another may show above it. */
    protected static <T extends Dialog> T shown(Class<T> type) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && type.isInstance(dialogs.get(i))) {
                return type.cast(dialogs.get(i));
            }
        }
        return null;
    }

    /** The texts of the dialog on top, or none. */
    protected static List<String> dialogTexts() {
        Dialog dialog = topDialog();
        return dialog == null ? List.of() : visibleTexts(dialog.getWindow().getDecorView());
    }

    /** Waits for a showing dialog with this text, the newest if several (another may show above it); returns it. */
    protected static Dialog waitForDialog(String text) {
        Dialog[] found = new Dialog[1];
        waitUntil("a dialog with " + text, () -> {
            List<Dialog> dialogs = ShadowDialog.getShownDialogs();
            for (int i = dialogs.size() - 1; i >= 0; i--) {
                Dialog dialog = dialogs.get(i);
                if (dialog.isShowing() && visibleTexts(dialog.getWindow().getDecorView()).contains(text)) {
                    found[0] = dialog;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Waits for a showing dialog with this text, and taps it. */
    protected static void clickDialogButton(String text) {
        clickText(waitForDialog(text).getWindow().getDecorView(), text);
    }

    /** Taps the view showing this text, or the nearest parent of it that takes clicks. */
    protected static void clickText(View root, String text) {
        View view = withText(root, text);
        if (view == null) {
            throw new AssertionError("no '" + text + "' in " + visibleTexts(root));
        }
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The visible view under the root that shows this text, or null. */
    protected static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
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

    /** The first visible view of this type under the root, or null. */
    protected static <T> T find(View view, Class<T> type) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts of the visible views under the given root, in layout order. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
