package com.jalrenix.manhuntgaychat;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jalrenix.manhuntgaychat.mvvm.view.activity.MainActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandIns;

/**
 * Runs the app under Robolectric against the stand-in servers, which the app's host settings point at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static StandIns servers;

    @BeforeClass
    public static void startServers() throws Exception {
        servers = StandIns.start();
        servers.applyHostSettings();
    }

    @AfterClass
    public static void stopServers() throws Exception {
        servers.stop();
    }

    protected ActivityController<MainActivity> controller;

    /** Launches MainActivity as Android would from the launcher. */
    protected MainActivity launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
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

    protected <T extends Fragment> void waitForScreen(Class<T> type) {
        waitUntil(type.getSimpleName(), () -> type.isInstance(currentFragment()));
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
