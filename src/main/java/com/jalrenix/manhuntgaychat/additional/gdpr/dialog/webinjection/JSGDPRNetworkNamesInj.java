/*
 * Builds a JavaScript URL that replaces the [list_of_name] placeholder in the page body with the
 * display names of the given SDKs, in bold.
 */
package com.jalrenix.manhuntgaychat.additional.gdpr.dialog.webinjection;

import com.jalrenix.manhuntgaychat.additional.gdpr.network.GDPRSdkResponse;
import com.jalrenix.manhuntgaychat.additional.gdpr.policy.AdsPolicyManager;

import java.util.List;

public class JSGDPRNetworkNamesInj implements IJSInjection {

    private String networkNames;

    public JSGDPRNetworkNamesInj(AdsPolicyManager policyManager, List<GDPRSdkResponse> sdks) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < sdks.size(); i++) {
            // Unknown keys appear as the raw key, and separators go only between names, so three
            // SDKs give "A, B, C".
            sb.append(policyManager.getDisplayName(sdks.get(i).getKey()));
            if (i < sdks.size() - 1) {
                sb.append(", ");
            }
        }
        this.networkNames = sb.toString();
    }

    @Override
    public String getScript() {
        networkNames = "<b>" + networkNames + "</b>";
        // escape for use inside a single-quoted JS string literal
        String escaped = networkNames.replace("\\", "\\\\").replace("'", "\\'");
        return "javascript: document.body.innerHTML = document.body.innerHTML.replace('[list_of_name]', '" + escaped + "');";
    }
}
