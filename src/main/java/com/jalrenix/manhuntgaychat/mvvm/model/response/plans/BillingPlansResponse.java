/*
 * Lets a plans reply shaped as a top-level JSON array map straight onto a list of BillingPlanItem.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.response.plans;

import java.util.ArrayList;

public class BillingPlansResponse extends ArrayList<BillingPlanItem> {

    @Override
    public String toString() {
        return "BillingPlansResponse{} " + super.toString();
    }
}
