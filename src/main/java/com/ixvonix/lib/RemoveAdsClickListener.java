package com.ixvonix.lib;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.norsalix.art.activity.HalloweenPromotionActivity;
import com.norsalix.art.model.HalloweenActivityInterval;
import com.paint.by.number.pixel.art.coloring.pages.R;

import kotlin.Unit;

/**
 * The Halloween promotion page's remove-ads card: buys remove-ads (the 5.99 product while the
 * Halloween discount runs, else the 6.99 one); an owner of remove-ads only gets a toast.
 */
public final class RemoveAdsClickListener implements View.OnClickListener {
    public final HalloweenPromotionActivity activity;
    public final int kind;

    public RemoveAdsClickListener(HalloweenPromotionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        BillingViewModel billing = new ViewModelProvider(activity).get(BillingViewModel.class);
        if (Boolean.TRUE.equals(billing.removeAdsState.getValue())) {
            ToastHelper.makeText(activity, R.string.toast_message_already_purchase, ToastHelper.DEFAULT_VALUE).show();
            return;
        }
        String sku = AppFeatureFlags.isRemoveAdsDiscountEnabled()
                && HalloweenActivityInterval.Companion.isInHalloweenIAPInterval() ? "5.99usd_removeads" : "6.99_remove_ads";
        activity.launchPurchase(sku, "inapp", ok -> Unit.INSTANCE);
    }
}
