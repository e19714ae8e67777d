package com.jalrenix.manhuntgaychat.settings;

import static org.junit.Assert.assertTrue;

import com.jalrenix.manhuntgaychat.AppTestBase;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.settings.SystemSettingsFragment;

import org.junit.Test;

import java.util.List;

public class SettingsTest extends AppTestBase {

    @Test
    public void settingsHomeShowsTheAccount() {
        signInNewMember("settings01");
        openSettings();
        List<String> texts = visibleTexts(currentFragment().getView());
        System.out.println("TEXTS " + texts);
        assertTrue(texts.toString(), texts.contains("settings01@mail.example"));
    }

    private void openSettings() {
        click(R.id.buttonLeftMenu);
        click(R.id.menuItemSettings);
        waitForScreen(SystemSettingsFragment.class);
    }
}
