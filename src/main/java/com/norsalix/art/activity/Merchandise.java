package com.norsalix.art.activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvonix.lib.ProductDetailsInfo;

/**
 * A product on sale: its sku and whether the store offers it now (the store has described it).
 */
public final class Merchandise {
    @NonNull
    public final String sku;
    @Nullable
    public final ProductDetailsInfo details;
    /** The store described the product, so a purchase of it can start. */
    public final boolean isAvailable;

    public Merchandise(@NonNull String sku, @Nullable ProductDetailsInfo details) {
        this.sku = sku;
        this.details = details;
        this.isAvailable = details != null;
    }

    @Override
    public String toString() {
        return "Merchandise(" + sku + ", available=" + isAvailable + ")";
    }
}
