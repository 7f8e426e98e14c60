package com.ixvonix.lib;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.norsalix.art.activity.HalloweenPromotionActivity;
import com.paint.by.number.pixel.art.coloring.pages.R;

/**
 * The Halloween promotion page: kind 0 is the privacy-policy link (opened in a browser, or a
 * toast when there is none), kind 1 the regular yearly card, which selects the discounted
 * yearly plan.
 */
public final class HalloweenPromotionLinkClickListener implements View.OnClickListener {
    public final HalloweenPromotionActivity activity;
    public final int kind;

    public HalloweenPromotionLinkClickListener(HalloweenPromotionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind != 0) {
            activity.selectPlan(SubscriptionPlan.YEARLY_DISCOUNT);
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://doc.app.example/coloring_kids_privacy.html"));
            HalloweenPromotionActivity.safedkStartActivity(activity, intent);
        } catch (ActivityNotFoundException e) {
            ToastHelper.makeText(activity, R.string.toast_message_no_browser, ToastHelper.DEFAULT_VALUE).show();
        }
    }
}
