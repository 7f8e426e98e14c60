package com.ixvonix.lib;

import java.util.HashSet;
import java.util.Set;

/**
 * The ids of the tasks the user collected, kept in the preferences under prefCollectTaskIdSet.
 * Reads return a copy; writes store the whole set again.
 */
public final class CollectedTasks {
    public static final String PREF_KEY = "prefCollectTaskIdSet";

    private CollectedTasks() {
    }

    public static synchronized Set<String> getIds() {
        return PrefsHelper.getStringSet(PREF_KEY);
    }

    public static synchronized void setCollected(String taskId, boolean collected) {
        HashSet<String> ids = PrefsHelper.getStringSet(PREF_KEY);
        if (collected ? ids.add(taskId) : ids.remove(taskId)) {
            PrefsHelper.putStringSet(PREF_KEY, ids);
        }
    }
}
