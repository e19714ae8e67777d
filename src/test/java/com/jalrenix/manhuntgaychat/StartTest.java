/*
 * Launches with no stored session, waits for the start screen and prints its visible texts; it
 * asserts nothing beyond reaching that screen.
 */
package com.jalrenix.manhuntgaychat;

import static org.junit.Assert.assertTrue;

import com.jalrenix.manhuntgaychat.mvvm.view.fragment.start.StartFragment;

import org.junit.Test;

public class StartTest extends AppTestBase {

    @Test
    public void withoutRememberedSessionTheStartScreenShows() {
        launch();
        waitForScreen(StartFragment.class);
        System.out.println(visibleTexts(controller.get().getWindow().getDecorView()));
    }
}
