package com.ixvonix.lib;

import android.widget.CompoundButton;

import com.norsalix.art.activity.SettingsActivity;

/**
 * Stores a settings switch: kind 0 music (prefPlayMusic), kind 1 double hints (prefShowDoubleHints).
 */
public final class SettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;
    public final int kind;

    public SettingsSwitchListener(SettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /** The preference key of this switch; null for a kind the screen does not use. */
    public final String prefKey() {
        switch (kind) {
            case 0:
                return "prefPlayMusic";
            case 1:
                return "prefShowDoubleHints";
            default:
                return null;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        String key = prefKey();
        if (key != null) {
            PrefsHelper.putBoolean(activity, key, isChecked);
        }
    }
}
