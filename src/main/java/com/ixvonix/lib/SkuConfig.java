package com.ixvonix.lib;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Which skus the store sells as subscriptions and which as unlimited hints (AppBillingConfig's
 * lists).
 */
public final class SkuConfig {
    public static final SkuConfig INSTANCE = new SkuConfig();
    public final Skus skus = new Skus();

    private SkuConfig() {
    }

    public static final class Skus {
        @NonNull
        public List<String> getSubscriptionSkus() {
            return AppBillingConfig.SUBSCRIPTION_SKUS;
        }

        public boolean isUnlimitedHintSku(@NonNull String sku) {
            return AppBillingConfig.UNLIMITED_HINT_SKUS.contains(sku);
        }
    }
}
