/*
 * Maps one purchasable plan from the plans reply, and Gson fills each field from the key named in
 * its @SerializedName. Only id and productId have getters. Most values arrive as strings, even
 * flags and numbers such as isDefault, tokens and displayOrder, so callers must parse them
 * themselves.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.response.plans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BillingPlanItem {
    /**
     * Typed as Object so this key accepts any JSON value, such as a string, an object or null.
     */
    @Expose
    @SerializedName("description")
    private Object description;
    @Expose
    @SerializedName("regularPrice")
    private String regularPrice;
    @Expose
    @SerializedName("isDefault")
    private String isDefault;
    @Expose
    @SerializedName("displayInfo")
    private String displayInfo;
    /**
     * The only numeric field; regularPrice beside it stays a string.
     */
    @Expose
    @SerializedName("price")
    private double price;
    @Expose
    @SerializedName("tokens")
    private String tokens;
    @Expose
    @SerializedName("displayOrder")
    private String displayOrder;
    @Expose
    @SerializedName("chargedCurrency")
    private String chargedCurrency;
    @Expose
    @SerializedName("displayedCurrencySymbol")
    private String displayedCurrencySymbol;
    @Expose
    @SerializedName("DEV_NOTE")
    private String devNote;
    /**
     * The JSON key is spelled "producID" without the t, and renaming it here would stop the value
     * from being read.
     */
    @Expose
    @SerializedName("producID")
    private String productId;
    @Expose
    @SerializedName("rebill")
    private String rebill;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("campaignID")
    private String campaignId;
    @Expose
    @SerializedName("displayedCurrency")
    private String displayedCurrency;

    public String getId() {
        return id;
    }

    public String getProductId() {
        return productId;
    }

    /**
     * Labels use an m prefix and the JSON spelling, such as mProducID, rather than the field
     * names.
     */
    @Override
    public String toString() {
        return "BillingPlanItem{" +
                "mId='" + id + '\'' +
                ", mDescription=" + description +
                ", mRegularPrice='" + regularPrice + '\'' +
                ", mIsDefault='" + isDefault + '\'' +
                ", mCampaignID='" + campaignId + '\'' +
                ", mDisplayOrder='" + displayOrder + '\'' +
                ", mProducID='" + productId + '\'' +
                ", mDisplayInfo='" + displayInfo + '\'' +
                ", mPrice=" + price +
                ", mTokens='" + tokens + '\'' +
                ", mRebill='" + rebill + '\'' +
                ", mDisplayedCurrencySymbol='" + displayedCurrencySymbol + '\'' +
                ", mChargedCurrency='" + chargedCurrency + '\'' +
                ", mDevNote='" + devNote + '\'' +
                ", mDisplayedCurrency='" + displayedCurrency + '\'' +
                '}';
    }
}
