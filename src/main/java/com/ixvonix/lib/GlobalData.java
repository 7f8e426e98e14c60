package com.ixvonix.lib;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * App-wide state read from the preferences once per process: the days (yyyy-MM-dd) whose daily
 * task the user has unlocked (prefUnlockDailyTaskIdSet).
 */
public final class GlobalData {
    public static final String PREF_UNLOCK_DAILY_TASK_IDS = "prefUnlockDailyTaskIdSet";

    public static final Set<String> unlockDailyTaskIds =
            Collections.synchronizedSet(new HashSet<>(PrefsHelper.getStringSet(PREF_UNLOCK_DAILY_TASK_IDS)));

    private GlobalData() {
    }
}
