/*
 * Describes BeaconsInSpace as a GDPR consent provider with a fixed display name, privacy policy
 * address and key. applyConsent does nothing with the user's choice, and isSubjectToGdpr always
 * reports false. initDetector is a separate static entry point that configures the detector for an
 * Application.
 */
package com.jalrenix.manhuntgaychat.additional.gdpr.policy.gdpr;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import com.beaconsinspace.android.beacon.detector.BISDetector;

public class BeaconsInSpaceProvider extends BaseGDPRProvider {
    /**
     * Key returned by getProviderKey. It is public, static and not final, so reassigning it
     * changes the key that every instance reports.
     */
    public static String providerName = "beaconsinspace";

    public BeaconsInSpaceProvider() {
        super();

        setName("BeaconsInSpace");
        setPrivacyPolicyUrl(Uri.parse("https://fysical.com/privacypolicy/enduser/index.html")
        );
    }

    @Override
    public String getProviderKey() {
        return providerName;
    }

    @Override
    public void applyConsent(Context app, boolean hasAccepted, GDPRStatus status, String userStateIdentifier) {
    }

    @Override
    public boolean isSubjectToGdpr() {
        return false;
    }

    public static void initDetector(Application application) {
        BISDetector.configure("000", application);
    }
}
