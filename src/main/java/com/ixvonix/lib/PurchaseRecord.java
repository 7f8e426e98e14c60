package com.ixvonix.lib;

import androidx.annotation.Nullable;

/**
 * A purchase as a screen is told of it: which product and the store's token for it.
 */
public final class PurchaseRecord {

    @Nullable
    public final String productId;
    @Nullable
    public final String purchaseToken;

    public PurchaseRecord(@Nullable String productId, @Nullable String purchaseToken) {
        this.productId = productId;
        this.purchaseToken = purchaseToken;
    }

    @Override
    public String toString() {
        return "PurchaseRecord(productId=" + productId + ", purchaseToken=" + purchaseToken + ')';
    }
}
