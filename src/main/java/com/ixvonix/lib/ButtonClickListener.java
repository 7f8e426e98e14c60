package com.ixvonix.lib;

import android.os.Bundle;
import android.view.View;

import com.norsalix.art.activity.BasePromotionStoreActivity;
import com.norsalix.art.activity.ChristmasPromotionActivity;
import com.paint.by.number.pixel.art.coloring.pages.R;

/**
 * The Christmas promotion page's buttons: kind 0 is the close button, kind 1 the subscribe
 * button, which buys the selected plan (the page closes once the store confirms it). Each tap is
 * logged as ChristmasPage_onClick with its button and the page's from value.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final ChristmasPromotionActivity activity;
    public final int kind;

    public ButtonClickListener(ChristmasPromotionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = HashUtils.bundleOf("btn_text", kind == 0 ? "close" : "subscribe");
        bundle.putString("from", activity.getFrom());
        Analytics.logEvent(bundle, "ChristmasPage_onClick");
        if (kind == 0) {
            activity.onStoreClosed();
            activity.finish();
            return;
        }
        SubscriptionPlan plan = activity.selectedPlan != null ? activity.selectedPlan : SubscriptionPlan.YEARLY;
        activity.purchase(plan, R.string.iap_error_message, 1, new BasePromotionStoreActivity.PurchaseCallback() {
            @Override
            public void onSuccess() {
                activity.finish();
            }

            @Override
            public void onError() {
            }
        });
    }
}
