package com.ixvonix.lib;

import androidx.annotation.NonNull;

import com.norsalix.art.activity.Merchandise;

/**
 * A purchase a screen asks for: the sku, its product type ("inapp" or "subs") and the product on
 * sale.
 */
public final class SkuPurchase {
    @NonNull
    public final String sku;
    @NonNull
    public final String type;
    @NonNull
    public final Merchandise merchandise;

    public SkuPurchase(@NonNull String sku, @NonNull String type, @NonNull Merchandise merchandise) {
        this.sku = sku;
        this.type = type;
        this.merchandise = merchandise;
    }

    @Override
    public String toString() {
        return "SkuPurchase(sku=" + sku + ", type=" + type + ", " + merchandise + ")";
    }
}
