/*
 * A configurable full-screen consent screen with a title, a body, an optional hint and one or two
 * buttons. The setters only store values in fields, and show() copies them onto the inflated
 * views. The body is either a JavaScript-enabled web view that loads a URL or a scrollable plain
 * text view. A button tap first notifies the IGDPRCommonListener and then dismisses the dialog. A
 * back press finishes the host activity.
 */
package com.jalrenix.manhuntgaychat.additional.gdpr.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.common.utils.Logger;
import com.jakewharton.rxbinding2.view.RxView;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.additional.gdpr.dialog.webinjection.IJSInjection;

public class GDPRCommonDialog extends BaseFullscreenDialog {

    /**
     * These values are read only in show(), so the setters must be called before show to take
     * effect.
     */
    private String title, text, buttonsHint, negativeText, positiveText, url;
    private boolean negativeVisible;
    private IGDPRCommonListener listener;
    private Activity activity;
    private IJSInjection jsInjection;
    private boolean useWebView;
    /**
     * In plain-text mode, gravity and textSize stay 0 unless setGravity2 and setTextSize2 are
     * called.
     */
    private int gravity, textSize;

    public GDPRCommonDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * The listener runs before dismiss, so it can open the next dialog while this one is still
     * showing.
     */
    private void onNegativeClicked(Object o) throws Exception {
        if (listener != null) {
            listener.onNegative();
        }
        dismiss();
    }

    private void onPositiveClicked(Object o) throws Exception {
        if (listener != null) {
            listener.onPositive();
        }
        dismiss();
    }

    @Override
    public void onBackPressed() {
        // The host activity is finished first, and any failure is only logged. super then cancels
        // the dialog only if it is cancelable.
        try {
            if (activity != null) {
                activity.finish();
            }
        } catch (Exception ex) {
            Logger.logError(ex);
        }
        super.onBackPressed();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base setContentView also makes the window full-screen.
        setContentView(R.layout.dialog_gdpr_common);

        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // These subscriptions are disposed by the base class in onStop.
        addDisposable(RxView.clicks(findViewById(R.id.gdpr_common_negative)).subscribe(this::onNegativeClicked));
        addDisposable(RxView.clicks(findViewById(R.id.gdpr_common_positive)).subscribe(this::onPositiveClicked));
    }

    public void show() {
        // super.show() runs onCreate on the first show, which inflates the layout, so the
        // findViewById calls below find their views.
        super.show();

        findViewById(R.id.gdpr_common_negative).setVisibility(negativeVisible ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.gdpr_common_title)).setText(title);

        // The hint row is hidden when the text is null or empty.
        if (TextUtils.isEmpty(buttonsHint)) {
            ((TextView) findViewById(R.id.gdpr_common_buttons_hint)).setVisibility(View.GONE);
        } else {
            ((TextView) findViewById(R.id.gdpr_common_buttons_hint)).setVisibility(View.VISIBLE);
        }

        ((TextView) findViewById(R.id.gdpr_common_buttons_hint)).setText(buttonsHint);
        ((Button) findViewById(R.id.gdpr_common_negative)).setText(negativeText);
        ((Button) findViewById(R.id.gdpr_common_positive)).setText(positiveText);

        // Web mode hides the scroll view. After every finished page load, including redirects, the
        // injection's script is passed to loadUrl, and a failure there is only logged.
        if (useWebView) {
            findViewById(R.id.gdpr_common_scroll).setVisibility(View.GONE);
            WebView web = findViewById(R.id.gdpr_common_web);
            web.setVisibility(View.VISIBLE);
            web.getSettings().setJavaScriptEnabled(true);
            web.setWebViewClient(new WebViewClient() {
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    try {
                        if (jsInjection != null) {
                            view.loadUrl(jsInjection.getScript());
                        }
                    } catch (Throwable th) {
                        Logger.logError(th);
                    }
                }
            });
            // The url comes from setWebUrl; no default is set.
            web.loadUrl(url);
        } else {
            findViewById(R.id.gdpr_common_web).setVisibility(View.GONE);
            findViewById(R.id.gdpr_common_scroll).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.gdpr_common_text)).setText(text);
            ((TextView) findViewById(R.id.gdpr_common_text)).setTextSize(textSize);
            ((TextView) findViewById(R.id.gdpr_common_text)).setGravity(gravity);
        }
    }

    /**
     * This switches the dialog to web mode for good, because nothing in the class sets useWebView
     * back to false.
     */
    public void setWebUrl(String url) {
        this.url = url;
        this.useWebView = true;
    }

    public void setButtonsHint(String buttonsHint) {
        this.buttonsHint = buttonsHint;
    }

    public void setJsInjection(IJSInjection jsInjection) {
        this.jsInjection = jsInjection;
    }

    public void setListener(IGDPRCommonListener listener) {
        this.listener = listener;
    }

    public void setText2(String text) {
        this.text = text;
    }

    public void setNegativeText(String negativeText) {
        this.negativeText = negativeText;
    }

    public void setPositiveText(String positiveText) {
        this.positiveText = positiveText;
    }

    public void setNegativeVisible(boolean negativeVisible) {
        this.negativeVisible = negativeVisible;
    }

    public void setGravity2(int gravity) {
        this.gravity = gravity;
    }

    public void setTextSize2(int textSize) {
        this.textSize = textSize;
    }

    public void setDialogTitle(String title) {
        this.title = title;
    }

    public interface IGDPRCommonListener {
        void onPositive();
        void onNegative();
    }
}
