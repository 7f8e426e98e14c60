package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.SettingsActivity;
import com.norsalix.art.activity.fragment.LogoutDialog;
import com.norsalix.art.activity.fragment.ResetCallback;

/**
 * Clicks of the settings action rows; kind picks the row: 0 log out (the log-out dialog, whose
 * sign-out resets the sync state through ResetCallback), 1 clear
 * cache, 2 version (shows the version text as a toast), 3 paint effect (flips the stored effect
 * flag and shows the matching animation).
 */
public final class SettingsActionClickListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final int kind;

    public SettingsActionClickListener(SettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                LogoutDialog dialog = LogoutDialog.Factory.newInstance("settings");
                // once signed out, the screen's sync state goes back to NONE
                dialog.listener = new ResetCallback(activity);
                dialog.show(activity.getSupportFragmentManager(), "LogoutDialog");
                return;
            case 1:
                Analytics.AnalyticsEvent.logEvent(Analytics.instance, "Settings_ClearCache_onClick");
                activity.clearCache();
                return;
            case 2:
                ToastHelper.makeText(activity, activity.versionLabel.getText(), 0).show();
                return;
            default:
                boolean on = PrefsHelper.getBoolean(activity, "prefAnimEffectThumbnail", AdConfig2.paintAnimEffect);
                PrefsHelper.putBoolean(activity, "prefAnimEffectThumbnail", !on);
                activity.setupAnimEffect();
                return;
        }
    }
}
