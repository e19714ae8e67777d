/*
 * Builds a pricing record for a subscription from a billing-library ProductDetails. The
 * constructor reads only the first offer's first pricing phase and stores its price in thousandths
 * of the currency unit. It turns the ISO-8601 billing period into months, then derives a day count
 * and a per-day price from those. getFormattedPrice divides the stored price back into whole units
 * for a localized string.
 */
package com.jalrenix.manhuntgaychat.mvvm.model;

import com.android.billingclient.api.ProductDetails;
import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;

import java.util.List;

import org.threeten.bp.Period;

/**
 * Purchase/Product representation
 */

public class PurchaseItem {

    private String title;
    private String productId;
    private int durationInMonths;
    private int durationInDays;

    /**
     * Currency, price and every value derived from them stay null or 0 when the product has no
     * subscription offers.
     */
    private String currency;
    private int price;
    private int perDay;
    private int dearestPerDay;

    public PurchaseItem(ProductDetails productDetail) {
        title = productDetail.getTitle();
        productId = productDetail.getProductId();

        List<ProductDetails.SubscriptionOfferDetails> offerDetails = productDetail.getSubscriptionOfferDetails();
        if (offerDetails != null && offerDetails.size() > 0) {

            ProductDetails.PricingPhases data = offerDetails.get(0).getPricingPhases();
            ProductDetails.PricingPhase pricingPhase = data.getPricingPhaseList().get(0);
            this.currency = pricingPhase.getPriceCurrencyCode();
            // Micros divided by 1000 gives thousandths of the unit: 9,990,000 micros becomes 9990,
            // which getFormattedPrice shows as 9.99.
            this.price = (int) (pricingPhase.getPriceAmountMicros() / 1000);
            try {
                // A period of P1Y gives 12 and P1M gives 1. If parsing throws, the error is logged
                // and durationInMonths stays 0.
                durationInMonths = (int) Period.parse(pricingPhase.getBillingPeriod()).toTotalMonths();
            }
            catch (Exception e) {
                Logger.logError(e);
            }

            // Order matters: computeDurationInDays reads durationInMonths, and computePerDay reads
            // the durationInDays and price set just above.
            durationInDays = computeDurationInDays();
            perDay = computePerDay();
        }
    }

    public int computePerDay() {
        // Any period other than 1, 3 or 12 months maps to 0 days, so this guard returns 0 rather
        // than dividing by zero.
        if (durationInDays == 0) {
            return 0;
        }
        // Integer division in thousandths: 9990 over 30 days gives 333.
        return price / durationInDays;
    }

    public int computeDurationInDays() {
        switch (getDurationInMonths()) {
            case 1: return 30;
            case 3: return 90;
            case 12: return 365;
            default: return 0;
        }
    }

    public int getDurationInMonths() {
        return durationInMonths;
    }

    public int getPerDay() {
        return perDay;
    }

    public String getProductId() {
        return productId;
    }

    public String getFormattedPrice() {
        return App.getFormattedString(R.string.PurchaseItemStringPrice, price / 1000d, currency, durationInDays);
    }

    public String getTitle() {
        return title;
    }

    public void setDearestPerDay(int dearestPerDay) {
        this.dearestPerDay = dearestPerDay;
    }

    @Override
    public String toString() {
        return "PurchaseItem{" +
                "title='" + title + '\'' +
                ", productId='" + productId + '\'' +
                ", durationInMonths=" + durationInMonths +
                ", durationInDays=" + durationInDays +
                ", currency='" + currency + '\'' +
                ", price=" + price +
                ", perDay=" + perDay +
                ", dearestPerDay=" + dearestPerDay +
                '}';
    }
}
