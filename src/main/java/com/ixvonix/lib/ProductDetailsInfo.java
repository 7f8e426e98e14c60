package com.ixvonix.lib;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

/**
 * A product the store described: its id, type and the details the store sent, from which the
 * price text is read.
 */
public final class ProductDetailsInfo {

    @NonNull
    public final ProductDetails details;

    public ProductDetailsInfo(@NonNull ProductDetails details) {
        this.details = details;
    }

    /** The price as the store formats it; a subscription shows its first pricing phase. */
    @Nullable
    public String formattedPrice() {
        ProductDetails.OneTimePurchaseOfferDetails oneTime = details.getOneTimePurchaseOfferDetails();
        if (oneTime != null) {
            return oneTime.getFormattedPrice();
        }
        List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
        if (offers == null || offers.isEmpty()) {
            return null;
        }
        List<ProductDetails.PricingPhase> phases = offers.get(0).getPricingPhases().getPricingPhaseList();
        return phases.isEmpty() ? null : phases.get(0).getFormattedPrice();
    }

    /** The price in millionths of the currency unit (the first pricing phase of a subscription). */
    @Nullable
    public Long priceMicros() {
        ProductDetails.OneTimePurchaseOfferDetails oneTime = details.getOneTimePurchaseOfferDetails();
        if (oneTime != null) {
            return oneTime.getPriceAmountMicros();
        }
        ProductDetails.PricingPhase phase = firstPhase();
        return phase == null ? null : phase.getPriceAmountMicros();
    }

    /** The ISO 4217 code of the price's currency, e.g. "USD". */
    @Nullable
    public String currencyCode() {
        ProductDetails.OneTimePurchaseOfferDetails oneTime = details.getOneTimePurchaseOfferDetails();
        if (oneTime != null) {
            return oneTime.getPriceCurrencyCode();
        }
        ProductDetails.PricingPhase phase = firstPhase();
        return phase == null ? null : phase.getPriceCurrencyCode();
    }

    @Nullable
    private ProductDetails.PricingPhase firstPhase() {
        List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
        if (offers == null || offers.isEmpty()) {
            return null;
        }
        List<ProductDetails.PricingPhase> phases = offers.get(0).getPricingPhases().getPricingPhaseList();
        return phases.isEmpty() ? null : phases.get(0);
    }
}
