package com.ixvonix.lib;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * Whether a subscription is owned, for code that holds no BillingViewModel.
 */
public final class SubscriptionUtils {

    private SubscriptionUtils() {
    }

    public static boolean isSubscribed(@Nullable Context context) {
        return BillingViewModel.isSubscribed(context);
    }
}
