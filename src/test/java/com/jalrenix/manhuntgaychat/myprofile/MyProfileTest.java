package com.jalrenix.manhuntgaychat.myprofile;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.drawerlayout.widget.DrawerLayout;

import com.jalrenix.manhuntgaychat.AppTestBase;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.profile.MyProfileFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

public class MyProfileTest extends AppTestBase {

    @Test
    public void myProfileShowsInformationAndPhotos() {
        ShadowLog.stream = System.out;
        String uid = signInNewMember("profile01");
        servers.backend().setProfileField(uid, "headline", "Hello there");
        openMyProfile();
        waitUntil("x", () -> false);
    }

    private void openMyProfile() {
        click(R.id.buttonLeftMenu);
        settleDrawer();
        click(R.id.menuProfile);
        settleDrawer();
        waitForScreen(MyProfileFragment.class);
        System.out.println("TEXTS " + visibleTexts(currentFragment().getView()));
    }

    /** Runs the drawer's slide to its end: Robolectric draws no frames, which is what moves it. */
    private void settleDrawer() {
        DrawerLayout drawer = controller.get().getDrawerManager().getDrawerLayout();
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            drawer.computeScroll();
        }
    }
}
