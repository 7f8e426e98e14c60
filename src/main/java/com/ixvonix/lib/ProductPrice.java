package com.ixvonix.lib;

import androidx.annotation.Nullable;

/**
 * A product's price as the store formats it, for the store screens' price labels.
 */
public final class ProductPrice {

    @Nullable
    public final String price;

    public ProductPrice(@Nullable String price) {
        this.price = price;
    }
}
