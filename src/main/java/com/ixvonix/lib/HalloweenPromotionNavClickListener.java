package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.HalloweenPromotionActivity;

/**
 * The Halloween promotion page: kind 0 is the close button (the page is not offered again at
 * launch in this run), kind 1 the Halloween yearly card, which selects the 39.99 yearly plan.
 */
public final class HalloweenPromotionNavClickListener implements View.OnClickListener {
    public final HalloweenPromotionActivity activity;
    public final int kind;

    public HalloweenPromotionNavClickListener(HalloweenPromotionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            HalloweenPromotionActivity.promotionDismissed = true;
            activity.onStoreClosed();
            activity.finish();
        } else {
            activity.selectPlan(SubscriptionPlan.YEARLY_DISCOUNT_3999);
        }
    }
}
