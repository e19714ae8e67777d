package com.jalrenix.manhuntgaychat.myprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.AppTestBase;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.SimpleTextEditorFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.changeprofile.ChangeProfileFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.profile.MyProfileFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

public class EditInformationTest extends AppTestBase {

    @Test
    public void ageAndHeadlineAreSavedToServerAndLocally() {
        ShadowLog.stream = System.out;
        String uid = signInNewMember("info01");
        openEditProfile();
        System.out.println("TEXTS " + visibleTexts(currentFragment().getView()));
        tapText(currentFragment().getView(), App.getResString(R.string.Age));
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker picker = dialog.findViewById(R.id.numPicker);
        picker.setValue(picker.getValue() + 5);
        dialog.findViewById(R.id.btnOk).performClick();
        waitUntil("age saved", () -> servers.backend().profileJson(uid).contains("\"age\":35"));
        System.out.println("TEXTS " + visibleTexts(currentFragment().getView()));
        tapText(currentFragment().getView(), App.getResString(R.string.Headline));
        waitForScreen(SimpleTextEditorFragment.class);
        type(R.id.simpleTextEditorInput, "Out and about");
        click(R.id.rightPlug);
        waitForScreen(ChangeProfileFragment.class);
        waitUntil("headline saved", () -> servers.backend().profileJson(uid).contains("Out and about"));
        System.out.println("TEXTS " + visibleTexts(currentFragment().getView()));
    }

    private void openEditProfile() {
        click(R.id.buttonLeftMenu);
        settleDrawer();
        click(R.id.menuProfile);
        settleDrawer();
        waitForScreen(MyProfileFragment.class);
        click(R.id.tvSave);
        waitForScreen(ChangeProfileFragment.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static boolean tapText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            View v = root;
            while (!v.hasOnClickListeners()) {
                v = (View) v.getParent();
            }
            v.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (tapText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void settleDrawer() {
        DrawerLayout drawer = controller.get().getDrawerManager().getDrawerLayout();
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            drawer.computeScroll();
        }
    }
}
