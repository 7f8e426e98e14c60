package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.SettingsActivity;
import com.norsalix.art.activity.fragment.VipCouponDialog;

/**
 * Clicks of the settings screen's navigation rows; kind picks the row: 0 back, 1 remaining
 * coupons (the coupon dialog), 2 terms of service (a browser), 3 highlight areas (steps the stored
 * pattern through 1, 3 and 4 and shows its thumbnail).
 */
public final class SettingsNavigationClickListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final int kind;

    public SettingsNavigationClickListener(SettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                new VipCouponDialog().show(activity.getSupportFragmentManager(), "VipCouponDialog");
                return;
            case 2:
                SettingsPageClickListener.openPage(activity, activity.getString(com.paint.by.number.pixel.art.coloring.pages.R.string.settings_terms_url));
                return;
            default:
                int pattern = PrefsHelper.getInt(3, "prefHighlightAreaPattern", activity);
                PrefsHelper.putInt(pattern == 1 ? 3 : pattern == 3 ? 4 : 1, "prefHighlightAreaPattern", activity);
                activity.setupHighlightArea();
                return;
        }
    }
}
