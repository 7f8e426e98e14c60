/*
 * One listener class serves two controls on the promotion activity, and its selector picks the
 * behaviour. Selector 0 selects the weekly plan and then sends a "ChristmasPage_onClick" analytics
 * event whose bundle holds the button text and the activity's from value. Any other selector opens
 * a fixed privacy page in a browser and shows a toast if no app can handle it. That launch goes
 * through a static helper, which logs the call and passes the intent to the brand-safety check
 * before starting the activity.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.paint.by.number.pixel.art.coloring.pages.R;
import com.norsalix.art.activity.ChristmasPromotionActivity;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

public final class ChristmasClickListener implements View.OnClickListener {
    /**
     * 0 means the weekly-plan button, and every other value, negative ones included, means the
     * privacy link.
     */
    public final int selector;
    public final ChristmasPromotionActivity activity;

    public ChristmasClickListener(ChristmasPromotionActivity christmasPromotionActivity, int i) {
        this.selector = i;
        this.activity = christmasPromotionActivity;
    }

    @Override
    public final void onClick(View view) {
        // Passed as the last argument of makeText when the no-browser toast is shown.
        int i = 0;
        switch (this.selector) {
            case 0:
                ChristmasPromotionActivity christmasPromotionActivity = this.activity;
                int i2 = ChristmasPromotionActivity.STABILITY_FLAGS;
                Intrinsics.checkNotNullParameter(christmasPromotionActivity, "this$0");
                christmasPromotionActivity.updatePlanSelection(SubscriptionPlan.WEEKLY);
                Analytics.AnalyticsEvent analyticsEvent = Analytics.analyticsEvent;
                // The bundle starts with btn_text set to "week", and the from value is then added
                // so the event records where the page was opened from.
                Bundle bundle = HashUtils.createBundle("btn_text", "week");
                bundle.putString("from", christmasPromotionActivity.getFrom());
                Analytics.AnalyticsEvent.send(bundle, "ChristmasPage_onClick");
                return;
            default:
                ChristmasPromotionActivity christmasPromotionActivity2 = this.activity;
                int i3 = ChristmasPromotionActivity.STABILITY_FLAGS;
                Intrinsics.checkNotNullParameter(christmasPromotionActivity2, "this$0");
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://doc.app.example/coloring_kids_privacy.html"));
                    safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(christmasPromotionActivity2, intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    ToastHelper.INSTANCE.makeText(christmasPromotionActivity2, R.string.toast_message_no_browser, i).show();
                    return;
                }
        }
    }

    /**
     * A null intent is skipped silently, so nothing is checked or launched.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent != null) {
            // The brand-safety check sees the intent before the activity is started.
            BrandSafetyUtils.detectAdClick(intent, "bolts");
            context.startActivity(intent);
        }
    }
}
