/*
 * Opens the About screen and the support request from a signed-in member's drawer. The first test
 * taps each legal row in turn and checks three things: that the web screen loads the row's bundled
 * asset URL, that it shows the page title, and that the asset opens and is not empty. It then goes
 * back to About before the next row. The second test accepts the app's permission prompt, grants
 * what was requested and checks the support activity that starts.
 */
package com.jalrenix.manhuntgaychat.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.Constants;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.AppTestBase;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.AboutFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.WebFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;

import zendesk.support.request.RequestActivity;

public class AboutAndSupportTest extends AppTestBase {

    /** Each row of the about screen shows its bundled page in the web screen. */
    @Test
    public void theLegalPagesOpenFromAbout() throws Exception {
        signInNewMember("about01");
        openFromDrawer(R.string.about);
        waitForScreen(AboutFragment.class);

        // The rows and pages are parallel arrays matched by index, so reordering one means
        // reordering the other.
        int[] rows = {R.id.termsCont, R.id.privPolicyCont, R.id.photoGuidelinesCont, R.id.licenceCont};
        Constants.HTML_LOCAL_FILES[] pages = {Constants.HTML_LOCAL_FILES.ABOUT_URL_TERMS,
                Constants.HTML_LOCAL_FILES.ABOUT_URL_PRIVACY_POLICY, Constants.HTML_LOCAL_FILES.ABOUT_URL_PHOTO_POLICY,
                Constants.HTML_LOCAL_FILES.ABOUT_URL_END_USER_AGREE};
        for (int i = 0; i < rows.length; i++) {
            // Copied to a local so the polling lambda captures an effectively final value.
            Constants.HTML_LOCAL_FILES page = pages[i];
            click(rows[i]);
            waitForScreen(WebFragment.class);
            WebView web = (WebView) view(R.id.webView);
            // Robolectric's shadow WebView records the URL last passed to it.
            waitUntil("the page", () -> page.getUrl().equals(shadowOf(web).getLastLoadedUrl()));
            assertTrue(visibleTexts(view(R.id.actionBarContainer)).contains(page.getTitle()));
            // Strips the asset prefix to open the file through AssetManager; a first byte above 0
            // rules out an empty file, where read gives -1.
            try (InputStream html = App.getInstance().getAssets().open(page.getUrl().replace("file:///android_asset/", ""))) {
                assertTrue(html.read() > 0);
            }
            controller.get().onBackPressed();
            waitForScreen(AboutFragment.class);
        }
    }

    /** Support asks for the camera and storage first, then opens the support request with its subject. */
    @Test
    public void supportOpensARequestWithItsSubject() throws Exception {
        signInNewMember("support01");
        openFromDrawer(R.string.SupportRequest);
        // The app's explanation dialog comes first, and its allow button makes the activity
        // request the permissions, which the shadow records.
        ShadowDialog.getLatestDialog().findViewById(R.id.allowDialogPermissionButton).performClick();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(controller.get()).getLastRequestedPermission();
        shadowOf(App.getInstance()).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        // An array of zeros reports every permission as PERMISSION_GRANTED, which is 0, matching
        // the grant made on the shadow app.
        controller.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);

        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(RequestActivity.class.getName(), started.getComponent().getClassName());
        // Builds the support activity from the exact intent the app started, so its extras set the
        // title checked next.
        RequestActivity support = Robolectric.buildActivity(RequestActivity.class, started).setup().get();
        assertEquals(App.getResString(R.string.SupportRequest), support.getTitle().toString());
    }
}
