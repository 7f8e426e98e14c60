package com.ixvonix.lib;

import android.os.Bundle;
import android.view.View;

import com.norsalix.art.activity.ChristmasPromotionActivity;
import com.norsalix.art.activity.HalloweenPromotionActivity;

/**
 * The monthly plan card of the promotion pages: kind 11 selects the monthly plan of the Christmas
 * page, kind 12 the discounted monthly plan of the Halloween page; the tap is logged with
 * btn_text "month" and the page's from value.
 */
public final class PlanClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public PlanClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = HashUtils.bundleOf("btn_text", "month");
        if (kind == 11) {
            ChristmasPromotionActivity activity = (ChristmasPromotionActivity) target;
            activity.updatePlanSelection(SubscriptionPlan.MONTHLY);
            bundle.putString("from", activity.getFrom());
        } else {
            HalloweenPromotionActivity activity = (HalloweenPromotionActivity) target;
            activity.selectPlan(SubscriptionPlan.MONTHLY_DISCOUNT);
            bundle.putString("from", activity.getSource());
        }
        Analytics.logEvent(bundle, "ChristmasPage_onClick");
    }
}
