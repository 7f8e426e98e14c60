package com.ixvonix.lib;

import android.content.Intent;
import android.view.View;

import com.norsalix.art.activity.FeedbackActivity;
import com.norsalix.art.activity.SettingsActivity;

/**
 * Clicks of the settings toolbar and contact row; kind 0 closes the screen (toolbar navigation),
 * kind 1 opens the feedback screen (contact us).
 */
public final class SettingsContactClickListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final int kind;

    public SettingsContactClickListener(SettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.finish();
            return;
        }
        Analytics.AnalyticsEvent.logEvent(Analytics.instance, "Settings_ContactUs_onClick");
        activity.startActivity(new Intent(activity, FeedbackActivity.class));
    }
}
