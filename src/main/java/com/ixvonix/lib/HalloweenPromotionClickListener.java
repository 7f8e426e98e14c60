/*
 * Handles a tap according to kind. Kind 0 opens the terms page in a browser, and kind 1 selects
 * the weekly plan. Any other kind buys the selected plan and closes the page once the purchase
 * succeeds.
 */
package com.ixvonix.lib;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.norsalix.art.activity.BasePromotionStoreActivity;
import com.norsalix.art.activity.HalloweenPromotionActivity;
import com.paint.by.number.pixel.art.coloring.pages.R;

/**
 * The Halloween promotion page: kind 0 is the terms-of-service link, kind 1 the weekly card
 * (selects the weekly plan), kind 2 the subscribe button, which buys the selected plan; the page
 * closes once the store confirms it.
 */
public final class HalloweenPromotionClickListener implements View.OnClickListener {
    public final HalloweenPromotionActivity activity;
    public final int kind;

    public HalloweenPromotionClickListener(HalloweenPromotionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://doc.app-maker.example/coloring_kids_terms.html"));
                    HalloweenPromotionActivity.safedkStartActivity(activity, intent);
                } catch (ActivityNotFoundException e) {
                    // No app can open the link, so a toast explains the missing browser instead of
                    // letting the exception escape the click.
                    ToastHelper.makeText(activity, R.string.toast_message_no_browser, ToastHelper.DEFAULT_VALUE).show();
                }
                return;
            case 1:
                activity.selectPlan(SubscriptionPlan.WEEKLY);
                return;
            // Every kind except 0 and 1 takes this branch, not only 2.
            default:
                // If no plan has been picked yet, the discounted yearly plan is bought, for
                // example when subscribe is tapped as soon as the page opens.
                SubscriptionPlan plan = activity.selectedPlan != null ? activity.selectedPlan : SubscriptionPlan.YEARLY_DISCOUNT;
                activity.purchase(plan, R.string.iap_error_message, 2, new BasePromotionStoreActivity.PurchaseCallback() {
                    @Override
                    public void onSuccess() {
                        activity.finish();
                    }

                    // A failed purchase does nothing here, so the page stays open and the selected
                    // plan is kept.
                    @Override
                    public void onError() {
                    }
                });
        }
    }
}
