package com.ixvonix.lib;

import android.content.Intent;
import android.view.View;

/**
 * The Halloween unlock button of a task list (kind 29): logs the tap and opens the Halloween
 * promotion screen, where the purchase is made.
 */
public final class IabClickListener implements View.OnClickListener {
    private static final String PROMOTION = "com.norsalix.art.activity.HalloweenPromotionActivity";

    private final ExhibitionAdapter.TaskActionCallback callback;
    private final int kind;

    public IabClickListener(ExhibitionAdapter.TaskActionCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        Analytics.logEvent("HalloweenList_IAPButton_onClick");
        Intent intent = new Intent().setClassName(v.getContext(), PROMOTION);
        if (!(v.getContext() instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        v.getContext().startActivity(intent);
    }
}
