package com.ixvonix.lib;

import android.widget.CompoundButton;

import com.norsalix.art.activity.SettingsActivity;

/**
 * Stores a settings switch: kind 2 auto change colour (prefAutoChangeColor).
 */
public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;
    public final int kind;

    public CheckedChangeHandler(SettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /** The preference key of this switch; null for a kind the screen does not use. */
    public final String prefKey() {
        switch (kind) {
            case 2:
                return "prefAutoChangeColor";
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
