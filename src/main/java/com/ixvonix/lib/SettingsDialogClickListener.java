package com.ixvonix.lib;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.norsalix.art.activity.AddWidgetActivity;
import com.norsalix.art.activity.SettingsActivity;
import com.paint.by.number.pixel.art.coloring.pages.R;

/**
 * Clicks of the settings rows that leave for another app or page; kind 0 opens the widget page
 * (which marks itself opened), kind 1 rates the app on its store page (a toast when no app
 * handles it).
 */
public final class SettingsDialogClickListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final int kind;

    public SettingsDialogClickListener(SettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.startActivity(new Intent(activity, AddWidgetActivity.class));
            return;
        }
        Analytics.AnalyticsEvent.logEvent(Analytics.instance, "Settings_RateUs_onClick");
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            ToastHelper.makeText(activity, R.string.toast_message_no_browser, 0).show();
        }
    }
}
