/*
 * Stand-in for the OpenX ad server (api/request_sdk.php and
 * www/admin/plugins/mobileAdsDelivery/floatal.php, named in OpenXController). An ad server is not
 * rebuilt: every request is answered with no ad, the "noad" status that the ad SDK stand-in reports
 * and OpenXRequestHandler treats as a failed request, and the ad script is empty.
 */
package standin;

import okhttp3.mockwebserver.MockResponse;

final class AdServer {
    private AdServer() {
    }

    static MockResponse requestAd() {
        return Exchange.ok(Exchange.map("status", "noad"));
    }

    static MockResponse adScript() {
        return new MockResponse().setHeader("Content-Type", "application/javascript").setBody("");
    }
}
