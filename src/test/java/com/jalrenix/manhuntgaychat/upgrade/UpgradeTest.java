/*
 * Shows that the upgrade screen cannot sell or unlock anything in this environment. The first test
 * opens it and finds an error dialog, no plan rows and the member still not VIP. The second test
 * dismisses that dialog and hands the billing helper a Play purchase with an OK result, as if a
 * purchase had just completed. It then waits for the server's verification failure and checks that
 * VIP is still off.
 */
package com.jalrenix.manhuntgaychat.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.ViewGroup;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.AppTestBase;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.UpgradeFragment;
import com.jalrenix.manhuntgaychat.repository.DataManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class UpgradeTest extends AppTestBase {

    /** Play can't be reached on this host: billing reports it unavailable, so no plan can be bought. */
    @Test
    public void theUpgradePageOpensWithoutPlayAndSellsNothing() throws Exception {
        signInNewMember("vip01");
        openFromDrawer(R.string.UpgradeToVip);
        waitForScreen(UpgradeFragment.class);

        waitUntil("billing's answer", () -> dialogTexts().contains(App.getResString(R.string.SomethingWentWrong)));
        // An empty container means no plan rows were built.
        assertEquals(0, ((ViewGroup) view(R.id.container)).getChildCount());
        assertFalse(App.getInstance().isVip());
    }

    /** A purchase that Play reports is verified by the server, which refuses it here: the member stays unpaid. */
    @Test
    public void aPurchaseTheServerDoesNotVerifyUnlocksNothing() throws Exception {
        signInNewMember("vip02");
        openFromDrawer(R.string.UpgradeToVip);
        waitForScreen(UpgradeFragment.class);
        waitUntil("billing's answer", () -> dialogTexts().contains(App.getResString(R.string.SomethingWentWrong)));
        // Dismissed so the refusal dialog that follows is the one shown.
        ShadowDialog.getLatestDialog().dismiss();

        // Play's purchase JSON for the app's own package, with state 0 and acknowledged; the
        // signature is arbitrary text.
        Purchase purchase = new Purchase("{\"orderId\":\"GPA.0001\",\"packageName\":\"" + App.getInstance().getPackageName()
                + "\",\"productId\":\"vip_subscription_1_month\",\"purchaseToken\":\"token-0001\",\"purchaseState\":0,"
                + "\"acknowledged\":true}", "signature");
        // Calls the purchase listener directly with an OK result, as Play would after a completed
        // purchase.
        DataManager.getInstance().getBillingHelper().onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), List.of(purchase));

        waitUntil("the server's refusal", () -> dialogTexts().contains("This purchase could not be verified"));
        assertFalse(App.getInstance().isVip());
    }
}
