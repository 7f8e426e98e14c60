package com.ixvonix.lib;

import android.widget.CompoundButton;

/**
 * The task sheet's "remind me" switch: stores the choice (prefTaskRemindMeOn) and logs it.
 */
public final class TaskRemindSwitchListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        PrefsHelper.putBoolean("prefTaskRemindMeOn", isChecked);
        Analytics.logEvent(HashUtils.bundleOf("state", isChecked ? "on" : "off"), "TaskList_RemindMe_onClick");
    }
}
