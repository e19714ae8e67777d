/*
 * Shows one provider's privacy policy in a JavaScript-enabled web view. A progress indicator stays
 * visible until the page finishes loading. For a provider subject to GDPR, accept and decline set
 * its consent. For any other provider, the accept button is hidden and decline is relabeled as
 * close. Each button writes the provider's consent, calls the IGDPRPolicy listener and then
 * dismisses the dialog.
 */
package com.jalrenix.manhuntgaychat.additional.gdpr.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.jakewharton.rxbinding2.view.RxView;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.additional.gdpr.policy.gdpr.BaseGDPRProvider;

public class GDPRPolicyDialog extends BaseFullscreenDialog {
    private BaseGDPRProvider provider;
    private IGDPRPolicy listener;

    public GDPRPolicyDialog(Activity activity, BaseGDPRProvider provider, IGDPRPolicy listener) {
        super(activity);
        this.provider = provider;
        this.listener = listener;
    }

    /**
     * Serves as both decline and close, and clears consent in either case.
     */
    private void onDeclineClicked(Object o) throws Exception {
        provider.setConsentGiven(false);
        if (listener != null) {
            listener.onDone();
        }
        dismiss();
    }

    private void onAcceptClicked(Object o) throws Exception {
        // Consent becomes isSubjectToGdpr: true for a GDPR provider, and false otherwise, though
        // for such a provider the button is hidden.
        provider.setConsentGiven(provider.isSubjectToGdpr());
        if (listener != null) {
            listener.onDone();
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_gdpr_policy);

        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // The indicator is shown before the load starts and hidden in onPageFinished.
        setProgressVisible(true);

        WebView web = findViewById(R.id.gdpr_policy_webview);
        web.getSettings().setJavaScriptEnabled(true);
        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                setProgressVisible(false);
            }
        });
        web.setWebChromeClient(new WebChromeClient());
        // The privacy policy URL must not be null. GDPRDialog checks this before it opens the
        // dialog.
        web.loadUrl(provider.getPrivacyPolicyUrl()
                .toString());
        if (provider.isSubjectToGdpr()) {
            findViewById(R.id.gdpr_policy_accept).setVisibility(View.VISIBLE);
            ((Button) findViewById(R.id.gdpr_policy_decline)).setText(App.getResString(R.string.gdpr_policy_decline));
        } else {
            findViewById(R.id.gdpr_policy_accept).setVisibility(View.GONE);
            ((Button) findViewById(R.id.gdpr_policy_decline)).setText(App.getResString(R.string.gdpr_policy_close));
        }

        addDisposable(RxView.clicks(findViewById(R.id.gdpr_policy_decline)).subscribe(this::onDeclineClicked));
        addDisposable(RxView.clicks(findViewById(R.id.gdpr_policy_accept)).subscribe(this::onAcceptClicked));
    }

    private void setProgressVisible(boolean visible) {
        findViewById(R.id.gdpr_policy_progress).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public interface IGDPRPolicy {
        void onDone();
    }
}
