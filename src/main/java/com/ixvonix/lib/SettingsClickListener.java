/*
 * Opens SettingsActivity from whichever activity holds the listener and logs the My Works settings
 * event; every kind takes the same path.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.norsalix.art.activity.SettingsActivity;

/**
 * A settings button; kind 1 is the My Works tab's: opens the settings screen.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public SettingsClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // It starts from the holding activity's own context, so settings opens on top of it.
        activity.startActivity(new Intent(activity, SettingsActivity.class));
        Analytics.AnalyticsEvent.logEvent(Analytics.TRACKER, "MyWorks_Settings_onClick");
    }
}
