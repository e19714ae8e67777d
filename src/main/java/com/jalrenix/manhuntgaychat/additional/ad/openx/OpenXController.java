/*
 * Fetches and shows a full-screen HTML ad for a fixed zone. The constructor redirects the SDK's
 * configured server through reflection before it creates and loads an AdView, so the override is
 * in place for that first load. loadAd passes the AdView to OpenXRequestHandler, which polls the
 * SDK's stored response and calls back onRequestSucceeded or onRequestFailed on the main thread.
 * Success opens an OpenXAdDialog whose WebView runs the ad script. A failed request, or a failed
 * or dismissed ad event from the listener, closes that dialog. The activity given to the
 * constructor is kept and reused as the dialog's owner.
 */
package com.jalrenix.manhuntgaychat.additional.ad.openx;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebSettings;

import com.ad.sdk.adserver.AdView;
import com.ad.sdk.adserver.Listener.GIFAdListener;
import com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.OpenXAdDialog;

import java.lang.reflect.Field;

public class OpenXController implements RequestHandlerController, GIFAdListener {
    /**
     * Owner for the dialog opened after a successful request; it must be an Activity because
     * showAdDialog casts it.
     */
    Activity activity;
    /**
     * Created once in the constructor and reused by every loadAd call; it can be null if its
     * construction threw, because loadAdView swallows the exception.
     */
    AdView adView;
    /**
     * Non-null only while a dialog is open; dismissDialog clears it.
     */
    OpenXAdDialog adDialog;


    public OpenXController(Activity act) {
        this.activity = act;
        loadAdView(act);
    }


    // Points the SDK's static server URL at our own ad server
    private void overrideAdServerUrl() {
        // Each reflection failure is printed and ignored, so the AdView is still built with the
        // SDK's own server setting.
        try {
            Class<?> configClass = Class.forName("com.ad.sdk.adserver.Config");


            Field adServerUrlField = configClass.getDeclaredField("ADSERVER_URL");


            // Needed because the field may not be accessible from this package; without it the set
            // call throws IllegalAccessException.
            adServerUrlField.setAccessible(true);


            String newAdServerUrl = "https://ads.example/api/request_sdk.php";


            adServerUrlField.set(adServerUrlField, newAdServerUrl);
        } catch (ClassNotFoundException | NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }


    /**
     * context must be an Activity; any other context throws ClassCastException, which showAd
     * catches.
     */
    private void showAdDialog(Context context) {
        adDialog = new OpenXAdDialog((Activity) context, this);
        adDialog.show();
        // A transparent background and zero padding let the ad fill the dialog with no visible
        // frame.
        adDialog.getMainContainer().setBackgroundColor(0);
        adDialog.getMainContainer().setPadding(0, 0, 0, 0);
        WebSettings settings = adDialog.getMainContainer().getSettings();
        // The page body is only an external script tag, so with JavaScript off the page shows
        // nothing.
        settings.setJavaScriptEnabled(true);

        // The base URL is empty, but the script source is an absolute URL, so it still loads.
        adDialog.getMainContainer().loadDataWithBaseURL("", wrapHtml(getScriptTag()), "text/html", "utf-8", "");

        adDialog.getMainContainer().setClickable(true);
        adDialog.getMainContainer().setVerticalScrollBarEnabled(false);
        adDialog.getMainContainer().setHorizontalScrollBarEnabled(false);

    }


    /**
     * Calls after the first are no-ops because the field is cleared once the dialog is dismissed.
     */
    private void dismissDialog() {
        if (adDialog != null) {
            adDialog.dismiss();
            adDialog = null;
        }
    }


    /**
     * Order matters: the server override runs before the AdView is created, so the first LoadAd
     * already uses it. Any exception is printed and swallowed.
     */
    private void loadAdView(Activity activity) {
        try {
            overrideAdServerUrl();
            adView = new AdView(activity);
            adView.setZoneid("45");
            adView.LoadAd(adView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the dialog, then notifies adListener of shown and then loaded. Any exception,
     * including one from a non-Activity context, skips both callbacks and is swallowed.
     */
    public void showAd(Context context, final GIFAdListener adListener) {
        try {
            String sb4 = getScriptTag();

            if (sb4.length() > 4000) {
                new StringBuilder().append("sb.length = ").append(sb4.length());
                int chunkCount = (sb4.length() / 4000);    // integer division
                int i;
                for (i = 0; i <= chunkCount; i++) {
                    int max = 4000 * (i + 1);
                    if (max >= sb4.length()) {
                        new StringBuilder().append("chunk ").append(i).append(" of ").append(chunkCount).append(":").append(sb4.substring(4000 * i));
                    } else {
                        new StringBuilder().append("chunk ").append(i).append(" of ").append(chunkCount).append(":").append(sb4.substring(4000 * i, max));
                    }
                }
            }

            showAdDialog(context);
            adListener.onAdShown();
            adListener.onAdLoaded();
        } catch (Exception e) {
            new StringBuilder().append("Interstital Image Ad Exception:").append(e);
        }
    }



    /**
     * Starts a new request cycle on the existing adView; the result arrives later through
     * onRequestSucceeded or onRequestFailed.
     */
    public void loadAd() {
        new OpenXRequestHandler().requestAd(adView, this);
    }


    /**
     * Builds a full-size page in which html is a table and body is a middle-aligned, centered
     * table cell, which centers the ad both ways.
     */
    private String wrapHtml(String url) {
        return "<!DOCTYPE html>" +

                "<html>" +

                "<style type='text/css'>" +

                "html," +
                "body {" +
                "margin: 0;" +
                "padding: 0;" +
                "width: 100%;" +
                "height: 100%;" +
                "}" +
                "html {" +
                "display: table;" +
                "}" +
                "body {" +
                "display: table-cell;" +
                "vertical-align: middle;" +
                "text-align: center;" +
                "}" +
                "</style>" +


                "<body " +
                "style= " +
                "\"width=\"100%\";" +
                "height=\"100%\";" +
                "initial-scale=\"1.0\"; maximum-scale=\"1.0\"; user-scalable=\"no\";\">" +


                url +
                "</body>" +

                "</html>";
    }

    /**
     * Builds the script tag for zone 45 with almost every query parameter left empty. Only
     * connection, layerstyle, hide, trail and stickyness carry fixed values, and layerstyle
     * appears twice, first empty and then simple.
     */
    private String getScriptTag() {
        return "<script type='text/javascript' src='https://ads.example/www/admin/plugins/mobileAdsDelivery/floatal.php" +
                "?zoneid=45" +
                "&width=" +
                "&height=" +
                "&keywords=" +
                "&lattitude=" +
                "&longitude=" +
                "&systemtype=" +
                "&ip=" +
                "&layerstyle=" +
                "&screenwidth=" +
                "&screenheight=" +
                "&displaywidth=" +
                "&displayheight=" +
                "&displaytype=" +
                "&devicemodel=" +
                "&devicebrand=" +
                "&deviceos=" +
                "&deviceosversion=" +
                "&is_js_enabled=" +
                "&carrier=" +
                "&country=" +
                "&countryname=" +
                "&region=" +
                "&city=" +
                "&useragent=" +
                "&language=" +
                "&postalcode=" +
                "&device_appid=" +
                "&device_app_cat=" +
                "&device_app_sha1=" +
                "&device_app_md5=" +
                "&device_app_dpidsha1=" +
                "&device_app_dpidmd5=" +
                "&device_app_ipv6=" +
                "&udid=" +
                "&timezone=" +
                "&dataspeed=" +
                "&connection=keep-alive" +
                "&connectiontype=" +
                "&Viewername=" +
                "&Vieweremail=" +
                "&Viewerphone=" +
                "&Viewergender=" +
                "&Viewerage=" +
                "&userid=" +
                "&pincode=" +
                "&age=" +
                "&gender=" +
                "&layerstyle=simple" +
                "&request_id=" +
                "&viewerid=" +
                "&hide=0" +
                "&trail=0" +
                "&stickyness=2" +
                "'></script>";
    }

    @Override
    public void onRequestFailed() {
        dismissDialog();
    }

    @Override
    public void onRequestSucceeded() {
        // Shows the ad with this controller as its own listener, so the empty onAdShown and
        // onAdLoaded below receive those callbacks.
        showAd(activity, this);
    }

    @Override
    public void onAdShown() {

    }

    @Override
    public void onAdFailed() {
        // A failed ad closes the dialog in the same way as a failed request.
        dismissDialog();
    }

    @Override
    public void onAdDismissed() {
        dismissDialog();
    }

    @Override
    public void onAdClicked() {
    }


    @Override
    public void onAdLoaded() {

    }
}
