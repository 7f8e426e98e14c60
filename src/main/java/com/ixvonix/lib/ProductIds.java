package com.ixvonix.lib;

import androidx.annotation.NonNull;

/**
 * The product ids the stores sell unlimited hints and remove-ads under.
 */
public final class ProductIds {

    private ProductIds() {
    }

    @NonNull
    public static String unlimitedHintsProductId() {
        return AppBillingConfig.UNLIMITED_HINT_SKUS.get(0);
    }

    @NonNull
    public static String removeAdsProductId() {
        return AppBillingConfig.REMOVE_ADS_SKUS.get(0);
    }
}
