package com.ixvonix.lib;

import android.widget.CompoundButton;

import com.norsalix.art.activity.SettingsActivity;

/**
 * Stores a settings switch: kind 0 vibration on finish (prefFinishedVibration), kind 1 show completed pictures in the library (prefShowCompleteInLibrary).
 */
public final class SettingsToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;
    public final int kind;

    public SettingsToggleListener(SettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /** The preference key of this switch; null for a kind the screen does not use. */
    public final String prefKey() {
        switch (kind) {
            case 0:
                return "prefFinishedVibration";
            case 1:
                return "prefShowCompleteInLibrary";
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
