package com.ixvonix.lib;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.List;

/**
 * The products the app sells, by type, for BillingRepository: the in-app products (consumable
 * packs and one-time unlocks), which of them are consumed after purchase, and the subscriptions.
 * The store's licence key for this app is not part of the sources, so the key is empty and
 * BillingRepository's signature check turns down every purchase.
 */
public final class AppBillingConfig implements BillingRepository.BillingConfig {

    /** Hint, coin and card-prop packs: bought again and again, so they are consumed. */
    public static final List<String> CONSUMABLE_SKUS = Arrays.asList(
            "0.99_12hints", "3.99_50hints", "5.99usd_50hints", "5.99usd_2000coins",
            "0.99_2000cardprops", "1.99_5000cardprops", "6.99_50000cardprops", "9.99_50cardevents");

    /** Unlimited hints, with the other names it is sold under. */
    public static final List<String> UNLIMITED_HINT_SKUS = Arrays.asList(
            "9.99usd_unlimitedhints", "29.99usd_unlimitedhints", "6.99usd_unlimitedhints_xmas",
            "4.99usd_unlimitedhint", "3.99usd_unlimitedhints");

    public static final List<String> REMOVE_ADS_SKUS = Arrays.asList("6.99_remove_ads", "5.99usd_removeads");

    /** One-time unlocks of event pictures and unlimited card props. */
    public static final List<String> UNLOCK_SKUS = Arrays.asList(
            "19.99_unlock_all_event_pics", "1.99_unlock_card_event_pics", "0.19_unlock_card_event_pics",
            "9.99_unlimitedcardprops");

    public static final List<String> SUBSCRIPTION_SKUS = Arrays.asList(
            "4.99usd_week", "1.99usd_week_discount", "6.99_weekly_subscribe", "12.99usd_month",
            "9.99usd_month_discount", "5.99usd_month_discount", "3.99usd_month_discount", "89.99usd_year",
            "59.99usd_year_discount", "39.99usd_year", "9.99usd_year_discount", "8.99usd_year_discount",
            "39.99usd_year_xmas");

    @NonNull
    @Override
    public String getBase64PublicKey() {
        return "";
    }

    @NonNull
    @Override
    public List<String> getInAppSkus() {
        java.util.ArrayList<String> skus = new java.util.ArrayList<>(CONSUMABLE_SKUS);
        skus.addAll(UNLIMITED_HINT_SKUS);
        skus.addAll(REMOVE_ADS_SKUS);
        skus.addAll(UNLOCK_SKUS);
        return skus;
    }

    @NonNull
    @Override
    public List<String> getConsumableSkus() {
        return CONSUMABLE_SKUS;
    }

    @NonNull
    @Override
    public List<String> getSubscriptionSkus() {
        return SUBSCRIPTION_SKUS;
    }
}
