/*
 * Tests whether the consent dialogs appear, depending on where a newly signed-in member is
 * located. A German location leads through the wizard and the provider list until the stored
 * consent flag appears, and a US location sets the flag with no dialog shown. The helpers read
 * text and loaded URLs from dialog views, and click a view and then run the main looper's pending
 * work.
 */
package com.jalrenix.manhuntgaychat.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalrenix.manhuntgaychat.AppTestBase;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.additional.gdpr.dialog.BaseFullscreenDialog;
import com.jalrenix.manhuntgaychat.additional.gdpr.dialog.GDPRCommonDialog;
import com.jalrenix.manhuntgaychat.additional.gdpr.dialog.GDPRDialog;
import com.jalrenix.manhuntgaychat.additional.gdpr.dialog.GDPRPolicyDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;


/** The consent (GDPR) check, which the country of the member's location decides. */
public class ConsentTest extends AppTestBase {

    /** The app tracks the location from its start when it may. */
    @Before
    public void allowLocation() {
        // Granted before each test, so location tracking can start when the member signs in.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void aMemberInGermanyGivesConsentThroughTheWizard() {
        Application app = RuntimeEnvironment.getApplication();
        signInNewMember("consent01");
        locateIn(Locale.GERMANY);

        // the wizard: changes, regulations, data collection (a member's other dialogs may show above it)
        waitUntil("the wizard", () -> shown(GDPRCommonDialog.class) != null);
        // The first wizard page is identified by its title matching the string resource.
        assertEquals(app.getString(R.string.changes_title), text(shown(GDPRCommonDialog.class), R.id.gdpr_common_title));
        clickIn(shown(GDPRCommonDialog.class), R.id.gdpr_common_positive);
        Dialog regulations = shown(GDPRCommonDialog.class);
        // The regulations page is the web view whose last loaded URL equals the regulations_text
        // string.
        assertEquals(app.getString(R.string.regulations_text), loadedUrl(regulations, R.id.gdpr_common_web));
        clickIn(regulations, R.id.gdpr_common_positive);
        assertEquals(app.getString(R.string.collecting_title), text(shown(GDPRCommonDialog.class), R.id.gdpr_common_title));
        clickIn(shown(GDPRCommonDialog.class), R.id.gdpr_common_positive);

        // the providers: AppLovin's policy page is accepted, then the choice is allowed
        Dialog providers = shown(GDPRDialog.class);
        clickText(providers.getWindow().getDecorView(), "AppLovin advertising network");
        Dialog policy = shown(GDPRPolicyDialog.class);
        // Only the URL's ending is checked; the URL is also the failure message.
        assertTrue(loadedUrl(policy, R.id.gdpr_policy_webview), loadedUrl(policy, R.id.gdpr_policy_webview).endsWith("/privacy/APP_LOVIN"));
        clickIn(policy, R.id.gdpr_policy_accept);
        // Allowed only after the policy page was accepted.
        clickIn(providers, R.id.gdpr_allow);

        // the server's answer to the saved choice lands in the CMP storage
        waitUntil("the consent stored", () -> PreferenceManager.getDefaultSharedPreferences(app).getBoolean("APP_LOVIN", false));
        // the server sends no IAB consent string, and the member is still marked as subject to GDPR
        assertEquals("1", PreferenceManager.getDefaultSharedPreferences(app).getString("IABConsent_SubjectToGDPR", null));
    }

    @Test
    public void aMemberOutsideTheConsentCountriesIsNotAsked() {
        Application app = RuntimeEnvironment.getApplication();
        signInNewMember("consent02");
        locateIn(Locale.US);
        // Waiting for the flag first makes the check below run after consent was applied.
        waitUntil("the consent applied", () -> PreferenceManager.getDefaultSharedPreferences(app).getBoolean("APP_LOVIN", false));
        // No BaseFullscreenDialog may be showing.
        assertNull(shown(BaseFullscreenDialog.class));
    }

    private static String text(Dialog dialog, int id) {
        // Assumes the view with this id is a TextView.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String loadedUrl(Dialog dialog, int id) {
        // The Robolectric shadow returns the last URL the web view loaded, or null if it loaded
        // none.
        return shadowOf((WebView) dialog.findViewById(id)).getLastLoadedUrl();
    }

    private static void clickIn(Dialog dialog, int id) {
        // performClick returns true only when a click listener ran, so a view without a handler
        // fails the test.
        assertTrue(dialog.findViewById(id).performClick());
        // Runs the work the click posted, so the next dialog is showing before the next lookup.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
