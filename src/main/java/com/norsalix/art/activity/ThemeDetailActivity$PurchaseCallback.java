package com.norsalix.art.activity;

import androidx.lifecycle.Observer;

import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.HashUtils;

/**
 * Hears the store's confirmed purchases made from the theme page (a product id) and records each
 * in the analytics record.
 */
public final class ThemeDetailActivity$PurchaseCallback implements Observer<String> {
    @Override
    public void onChanged(String productId) {
        if (productId != null) {
            Analytics.AnalyticsEvent.logEvent(HashUtils.bundleOf("product", productId), "ThemeDetail_Purchase");
        }
    }
}
