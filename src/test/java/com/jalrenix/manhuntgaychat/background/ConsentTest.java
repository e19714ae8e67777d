package com.jalrenix.manhuntgaychat.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.additional.gdpr.dialog.GDPRCommonDialog;
import com.jalrenix.manhuntgaychat.additional.gdpr.dialog.GDPRDialog;
import com.jalrenix.manhuntgaychat.additional.gdpr.dialog.GDPRPolicyDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import io.nlopez.smartlocation.geocoding.providers.AndroidGeocodingProvider;

/** The consent (GDPR) check for a member whose location lies where consent applies. */
public class ConsentTest extends BackgroundTestBase {

    @Test
    public void aMemberInGermanyGivesConsentThroughTheWizard() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        signInNewMember("consent01");
        Location berlin = new Location(LocationManager.GPS_PROVIDER);
        berlin.setLatitude(52.52);
        berlin.setLongitude(13.40);
        berlin.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(berlin);
        // the app asks the device's geocoding service for the fix's country, which answers Germany
        String geocoding = AndroidGeocodingProvider.AndroidGeocodingService.class.getName();
        waitUntil("the reverse geocoding", () -> {
            Intent started = shadowOf(app).getNextStartedService();
            return started != null && started.getComponent().getClassName().equals(geocoding);
        });
        Address germany = new Address(Locale.GERMANY);
        germany.setCountryCode("DE");
        app.sendBroadcast(new Intent(AndroidGeocodingProvider.class.getCanonicalName() + ".REVERSE_GEOCODE_ACTION")
                .putExtra("location", berlin).putExtra("result", new ArrayList<>(Collections.singletonList(germany))));

        // the wizard: changes, regulations, data collection
        waitUntil("the wizard", () -> ShadowDialog.getLatestDialog() instanceof GDPRCommonDialog);
        assertEquals(app.getString(R.string.changes_title), text(ShadowDialog.getLatestDialog(), R.id.gdpr_common_title));
        clickIn(ShadowDialog.getLatestDialog(), R.id.gdpr_common_positive);
        Dialog regulations = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.regulations_text), loadedUrl(regulations, R.id.gdpr_common_web));
        clickIn(regulations, R.id.gdpr_common_positive);
        assertEquals(app.getString(R.string.collecting_title), text(ShadowDialog.getLatestDialog(), R.id.gdpr_common_title));
        clickIn(ShadowDialog.getLatestDialog(), R.id.gdpr_common_positive);

        // the providers: AppLovin's policy page is accepted, then the choice is allowed
        Dialog providers = ShadowDialog.getLatestDialog();
        assertTrue(providers instanceof GDPRDialog);
        clickText(providers.getWindow().getDecorView(), "AppLovin advertising network");
        Dialog policy = ShadowDialog.getLatestDialog();
        assertTrue(policy instanceof GDPRPolicyDialog);
        assertTrue(loadedUrl(policy, R.id.gdpr_policy_webview), loadedUrl(policy, R.id.gdpr_policy_webview).endsWith("/privacy/APP_LOVIN"));
        clickIn(policy, R.id.gdpr_policy_accept);
        clickIn(providers, R.id.gdpr_allow);

        // the server's answer to the saved choice lands in the CMP storage
        waitUntil("the consent stored", () -> PreferenceManager.getDefaultSharedPreferences(app).getBoolean("APP_LOVIN", false));
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String loadedUrl(Dialog dialog, int id) {
        return shadowOf((WebView) dialog.findViewById(id)).getLastLoadedUrl();
    }

    private static void clickIn(Dialog dialog, int id) {
        assertTrue(dialog.findViewById(id).performClick());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void clickText(View root, String text) {
        View found = find(root, text);
        assertTrue("no " + text + " in " + visibleTexts(root), found != null && found.performClick());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
