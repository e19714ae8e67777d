/*
 * Keeps the consent-managed ad and analytics providers and applies a server GDPR status to them
 * and to CMP storage. applyStatusResponse first stores the IAB consent through storeConsent, then
 * sets each provider's consent and privacy URL. It does not notify, so callers follow it with
 * notifyListener to pass the providers and the gdprEnabled flag to the GDPRStatusListener. The
 * provider list is static, so every instance shares it, and each constructor replaces it with four
 * fresh providers. Static helpers start the SDKs and reset stored CMP values apart from any
 * instance.
 */
package com.jalrenix.manhuntgaychat.additional.gdpr.policy;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.common.utils.Logger;
import com.iab.gdpr.VendorConsent;
import com.jalrenix.manhuntgaychat.additional.ad.applovin.AppLovinProvider;
import com.jalrenix.manhuntgaychat.additional.gdpr.network.GDPRSdkResponse;
import com.jalrenix.manhuntgaychat.additional.gdpr.network.GDPRStatusResponse;
import com.jalrenix.manhuntgaychat.additional.gdpr.policy.gdpr.AreaMetricsProvider;
import com.jalrenix.manhuntgaychat.additional.gdpr.policy.gdpr.BaseGDPRProvider;
import com.jalrenix.manhuntgaychat.additional.gdpr.policy.gdpr.FlurryProvider;
import com.jalrenix.manhuntgaychat.additional.gdpr.policy.gdpr.GDPRStatus;
import com.jalrenix.manhuntgaychat.additional.gdpr.policy.gdpr.InMobiProvider;
import com.jalrenix.manhuntgaychat.additional.gdpr.policy.gdpr.LocalyticsProvider;
import com.jalrenix.manhuntgaychat.additional.gdpr.policy.gdpr.OathProvider;
import com.jalrenix.manhuntgaychat.additional.gdpr.policy.gdpr.SmaatoProvider;
import com.jalrenix.manhuntgaychat.additional.gdpr.policy.gdpr.cmp.CMPStorage;
import com.jalrenix.manhuntgaychat.additional.gdpr.policy.gdpr.cmp.SubjectToGdpr;

import java.util.ArrayList;
import java.util.List;

public class AdsPolicyManager {

    private static List<BaseGDPRProvider> providers;
    /**
     * Set only by setGdprEnabled and read only when calling the listener.
     */
    private boolean gdprEnabled;

    private GDPRStatusListener listener;

    public AdsPolicyManager() {
        providers = new ArrayList<>();
        this.providers.add(new AppLovinProvider());
        this.providers.add(new LocalyticsProvider());
        this.providers.add(new AreaMetricsProvider());
        this.providers.add(new FlurryProvider());
    }

    /**
     * isGdprProfile true stores the subject flag as disabled and false stores it as unknown;
     * either way the CMP is marked absent and the consent, purpose and vendor strings are emptied.
     */
    public static void resetCmpStorage(Context context, boolean isGdprProfile) {
        CMPStorage.saveSubjectToGdpr(context, isGdprProfile ? SubjectToGdpr.CMPGDPRDisabled : SubjectToGdpr.CMPGDPRUnknown);
        CMPStorage.saveCmpPresent(context, false);
        CMPStorage.saveConsentString(context, "");
        CMPStorage.saveParsedPurposeConsents(context, "");
        CMPStorage.saveParsedVendorConsents(context, "");
    }

    /**
     * Keeps the SDK entries whose consentState equals type, in response order; a missing sdks list
     * gives an empty result.
     */
    private List<GDPRSdkResponse> filterSdksByType(GDPRStatusResponse statusResponse, int type) {
        List<GDPRSdkResponse> sdks = statusResponse.getSdks();
        List<GDPRSdkResponse> filtered = new ArrayList<>();
        if (sdks != null) {
            for (GDPRSdkResponse sdk : sdks) {
                if (sdk.getConsentState() == type) filtered.add(sdk);
            }
        }
        return filtered;
    }

    /**
     * Starts six SDKs with the Application, some of which are not in the provider list, then marks
     * GDPR applicability as unknown; Localytics is started separately by initLocalytics.
     */
    public static void initSdks(Activity context) {
        AppLovinProvider.initialize(context.getApplication(), null);
        SmaatoProvider.initialize(context.getApplication());
        OathProvider.initialize(context.getApplication());
        AreaMetricsProvider.initialize(context.getApplication());
        FlurryProvider.initialize(context.getApplication());
        InMobiProvider.initialize(context.getApplication());

        CMPStorage.saveSubjectToGdpr(context, SubjectToGdpr.CMPGDPRUnknown);
    }

    public void resetProviderStates() {
        for (BaseGDPRProvider p : providers) {
            p.setConsentGiven(false);
        }
        if (listener != null) {
            listener.onStatusChanged(providers, gdprEnabled);
        }
    }

    /**
     * Matches provider keys exactly and with case, unlike GDPRStatusResponse.findSdk; an unmatched
     * key is returned as given.
     */
    public String getDisplayName(String sdkName) {
        if (providers == null) return sdkName;
        for (int i = 0; i < providers.size(); i++) {
            if (sdkName.equals(providers.get(i).getProviderKey())) return providers.get(i).getName();
        }
        return sdkName;
    }

    public void applyStatusResponse(Context context, GDPRStatusResponse statusResponse) {
        // A missing response is replaced by the reset defaults: consent required and no SDK
        // entries. As a result, no subject provider gets consent applied and each keeps its
        // previous consent flag.
        if (statusResponse == null) {
            statusResponse = new GDPRStatusResponse();
            statusResponse.reset();
        }

        storeConsent(context, statusResponse);

        for (BaseGDPRProvider p : providers) {
            if (p.isSubjectToGdpr()) {
                GDPRSdkResponse sdkResponse = statusResponse.findSdk(p.getProviderKey());

                // When consent is required, only providers with an SDK entry change: entry state 2
                // gives ACCEPTED and consent true, and any other state gives DECLINED and false.
                if (statusResponse.getConsentRequired() == 1) {
                    if (sdkResponse != null) {
                        boolean status = sdkResponse.getConsentState() == 2;
                        p.applyConsent(context, true, status ? GDPRStatus.ACCEPTED : GDPRStatus.DECLINED, statusResponse.getIabConsentString());
                        p.setConsentGiven(status);
                        Logger.logDebug("GDPR", "initNetworksFromProfile: " + p.getProviderKey() + " : " + status);
                    }
                } else {
                    // When consent is not required, every subject provider is accepted, with false
                    // passed as the first flag.
                    p.applyConsent(context, false, GDPRStatus.ACCEPTED, statusResponse.getIabConsentString());
                    p.setConsentGiven(true);
                    Logger.logDebug("GDPR", "initNetworksFromProfile: " + p.getProviderKey() + " : true");
                }

                // Runs in both branches; a failure while parsing or applying the URL is logged and
                // the loop moves on to the next provider.
                try {
                    if (sdkResponse != null) p.setPrivacyPolicyUrl(Uri.parse(sdkResponse.getPrivacyPolicyUrl()));
                } catch (Throwable e) {
                    Logger.logError(e);
                }
            } else {
                // Providers not subject to GDPR never keep consent.
                p.setConsentGiven(false);
            }
        }
    }

    /**
     * Reports the shared provider list and the gdprEnabled field; call this after
     * applyStatusResponse to publish its result.
     */
    public void notifyListener() {
        if (listener != null) listener.onStatusChanged(providers, gdprEnabled);
    }

    /**
     * Stores the decoded IAB consent only when consent is required and a string is present. If
     * decoding fails, the error is logged and storage is left unchanged. Otherwise storage is
     * reset, with the subject flag enabled when consent is required and disabled otherwise. The
     * local gdprEnabled hides the field, which is not changed here.
     */
    public void storeConsent(Context context, GDPRStatusResponse statusResponse) {
        boolean gdprEnabled = statusResponse.getConsentRequired() == 1;
        String consent = statusResponse.getIabConsentString();

        if(gdprEnabled && !TextUtils.isEmpty(consent)) {
            try {
                final VendorConsent vendorConsent = VendorConsent.fromBase64String(consent);
                CMPStorage.saveCmpPresent(context, true);
                CMPStorage.saveSubjectToGdpr(context, gdprEnabled ? SubjectToGdpr.CMPGDPREnabled : SubjectToGdpr.CMPGDPRDisabled);
                CMPStorage.saveConsentString(context, vendorConsent.getConsentString());
                CMPStorage.saveParsedPurposeConsents(context, vendorConsent.getPurposesString());
                CMPStorage.saveParsedVendorConsents(context, vendorConsent.getVendorsAsBitsString());
            } catch (Throwable e) {
                Logger.logError(e);
            }
        } else {
            // Reached when consent is not required or the string is empty; the reset defaults from
            // applyStatusResponse carry a non-empty string, so they take the decode branch
            // instead.
            resetCmpStorage(context, true);
            if (gdprEnabled) CMPStorage.saveSubjectToGdpr(context, SubjectToGdpr.CMPGDPREnabled);
        }
    }

    public static void initLocalytics(Application app) {
        LocalyticsProvider.initialize(app);
    }

    public void setStatusListener(GDPRStatusListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the shared static list itself, so changes to it are seen by every instance and by
     * the listener.
     */
    public List<BaseGDPRProvider> getProviders() {
        return providers;
    }

    public List<GDPRSdkResponse> getOptOutSdks(GDPRStatusResponse statusResponse) {
        return filterSdksByType(statusResponse, 0);
    }

    public List<GDPRSdkResponse> getLegitimateInterestSdks(GDPRStatusResponse statusResponse) {
        return filterSdksByType(statusResponse, 3);
    }

    public void setGdprEnabled(boolean gdprEnabled) {
        this.gdprEnabled = gdprEnabled;
    }
}
