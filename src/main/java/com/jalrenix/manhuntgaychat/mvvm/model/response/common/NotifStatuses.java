/*
 * Gson target for four status values keyed PRODUCT_UPDATES, WEEKLY_NEWSLETTER, SALES_PROMOTIONS
 * and PARTNER_PROMOTIONS. Each is a long that stays 0 when its key is missing, and the class has
 * no accessors.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.response.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotifStatuses {
    @Expose
    @SerializedName("PRODUCT_UPDATES")
    private long productUpdates;

    @Expose
    @SerializedName("WEEKLY_NEWSLETTER")
    private long weeklyNewsletter;

    @Expose
    @SerializedName("SALES_PROMOTIONS")
    private long salesPromotions;

    @Expose
    @SerializedName("PARTNER_PROMOTIONS")
    private long partnerPromotions;
}
