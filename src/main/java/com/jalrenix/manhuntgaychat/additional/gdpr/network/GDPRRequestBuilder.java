/*
 * Builds request parameter maps for GDPR calls: a country lookup that lists the providers subject
 * to GDPR, and a consent update that carries an overall state plus a state for each provider. Both
 * maps leave out providers that are not subject to GDPR.
 */
package com.jalrenix.manhuntgaychat.additional.gdpr.network;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalrenix.manhuntgaychat.additional.gdpr.policy.gdpr.BaseGDPRProvider;
import com.jalrenix.manhuntgaychat.utils.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GDPRRequestBuilder {

    public static final int FLAG_GDPR_ENABLED = 2;
    public static final int FLAG_GDPR_DISABLED = 1;

    public static Map<String, String> buildCountryParams(String country, List<BaseGDPRProvider> providers) {
        Map<String, String> params = new HashMap<>();
        params.put("countryCode", StringUtil.encode(country));
        JsonArray ja = new JsonArray();
        for (BaseGDPRProvider provider : providers) {
            if (provider.isSubjectToGdpr()) {
                ja.add(provider.getProviderKey());
            }
        }
        params.put("sdks", StringUtil.encode(ja.toString()));
        return params;
    }

    public static Map<String, String> buildConsentParams(List<BaseGDPRProvider> providers, boolean isConsentGiven) {
        Map<String, String> params = new HashMap<>();
        // Consent values are 2 for given and 1 for not given. For example, subject providers A
        // (consented) and B (not) give sdks {"A":2,"B":1}, which is not passed through
        // StringUtil.encode, unlike the country params.
        params.put("consentState", Integer.toString(isConsentGiven ? FLAG_GDPR_ENABLED : FLAG_GDPR_DISABLED));
        JsonObject jo = new JsonObject();
        for (BaseGDPRProvider provider : providers) {
            if (provider.isSubjectToGdpr()) {
                int status = (provider.isConsentGiven() ? FLAG_GDPR_ENABLED : FLAG_GDPR_DISABLED);
                jo.addProperty(provider.getProviderKey(), status);
            }
        }
        params.put("sdks", jo.toString());
        return params;
    }
}
