/*
 * Lists the ad providers held by AdsPolicyManager, lets the user toggle each one's consent or open
 * its privacy policy, and writes the overall choice back to the manager. The selected state of the
 * allow button reflects whether at least one provider has consent. Allow turns the GDPR flag on
 * and notifies the manager's listener. Dismiss turns the flag off and resets the provider states.
 */
package com.jalrenix.manhuntgaychat.additional.gdpr.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.additional.gdpr.dialog.adapter.GDPRListAdapter;
import com.jalrenix.manhuntgaychat.additional.gdpr.policy.AdsPolicyManager;
import com.jalrenix.manhuntgaychat.additional.gdpr.policy.gdpr.BaseGDPRProvider;

public class GDPRDialog extends BaseFullscreenDialog implements IAdapterGDPRClick {
    private GDPRListAdapter adapter;
    private AdsPolicyManager policyManager;
    private Activity activity;
    private boolean mandatory;

    public GDPRDialog(Activity activity, AdsPolicyManager policyManager, boolean mandatory) {
        super(activity);
        this.activity = activity;
        this.policyManager = policyManager;
        this.mandatory = mandatory;
    }

    /**
     * Each element is cast to BaseGDPRProvider and the list is read again on every pass. An empty
     * list returns false.
     */
    private boolean hasEnabledProvider() {
        for (int i = 0; i < policyManager.getProviders().size(); i++) {
            if (((BaseGDPRProvider) policyManager.getProviders().get(i)).isConsentGiven()) {
                return true;
            }
        }

        return false;
    }

    /**
     * The flag is set before notifyListener, so the listener sees the new value.
     */
    private void onAllowClicked(Object o) throws Exception {
        policyManager.setGdprEnabled(true);
        policyManager.notifyListener();
        dismiss();
    }

    /**
     * Unlike allow, this path does not call notifyListener.
     */
    private void onDismissClicked(Object o) throws Exception {
        policyManager.setGdprEnabled(false);
        policyManager.resetProviderStates();
        dismiss();
    }

    /**
     * GDPRPolicyDialog calls this after accept or decline. Consent may have changed, so the allow
     * state is computed again and every row is redrawn.
     */
    private void refreshAllowState() {
        setAllowSelected(hasEnabledProvider());
        adapter.notifyDataSetChanged();
    }

    private void showPolicy(BaseGDPRProvider provider) {
        // GDPRPolicyDialog calls toString on this URL, so a provider without one does not open.
        if (provider.getPrivacyPolicyUrl() == null) {
            return;
        }

        new GDPRPolicyDialog(activity, provider, this::refreshAllowState).show();
    }

    @Override
    public void onProviderToggled(BaseGDPRProvider provider, boolean enabled) {
        // Only providers subject to GDPR take the toggle. For the others, an alert with an empty
        // title shows a fixed message and consent is left unchanged.
        if (provider.isSubjectToGdpr()) {
            provider.setConsentGiven(enabled);
        } else {
            new AlertDialog.Builder(activity)
                    .setTitle("")
                    .setMessage(App.getResString(R.string.gdpr_provider_disabled))
                    .setPositiveButton(android.R.string.ok, null)
                    .create().show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the dialog only when mandatory is true; otherwise the press is ignored. The
        // dialog is not cancelable, so super does not cancel it either.
        if (mandatory) {
            dismiss();
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_gdpr);

        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // With cancel disabled, a touch outside the dialog does not close it.
        setCancelable(false);
        RecyclerView items = findViewById(R.id.gdpr_recyclerview);
        items.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new GDPRListAdapter();
        adapter.setListener(this);
        items.setAdapter(adapter);
        // The adapter gets the manager's provider list after it is attached to the RecyclerView.
        adapter.setProviders(policyManager.getProviders());
        // The initial allow state reflects the consent the providers already hold.
        setAllowSelected(hasEnabledProvider());
        addDisposable(RxView.clicks(findViewById(R.id.gdpr_allow)).subscribe(this::onAllowClicked));
        addDisposable(RxView.clicks(findViewById(R.id.gdpr_dismiss)).subscribe(this::onDismissClicked));
    }

    private void setAllowSelected(boolean selected) {
        findViewById(R.id.gdpr_allow).setSelected(selected);
    }

    @Override
    public void onProviderClicked(BaseGDPRProvider provider, int position) {
        showPolicy(provider);
    }
}
