package com.ixvonix.lib;

import android.content.SharedPreferences;
import android.view.View;

import com.norsalix.art.activity.SettingsActivity;

/**
 * Keeps the settings screen in step with preferences changed elsewhere while it is open: the
 * music switch follows prefPlayMusic, the widget tips hide once prefIsOpenWidgetPage is set.
 */
public final class SettingsPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final SettingsActivity activity;

    public SettingsPreferenceListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        if ("prefPlayMusic".equals(key) && activity.musicSwitch != null) {
            boolean on = prefs.getBoolean(key, false);
            if (activity.musicSwitch.isChecked() != on) {
                activity.musicSwitch.setChecked(on);
            }
        } else if ("prefIsOpenWidgetPage".equals(key) && activity.widgetTips != null && prefs.getBoolean(key, false)) {
            activity.widgetTips.setVisibility(View.GONE);
        }
    }
}
