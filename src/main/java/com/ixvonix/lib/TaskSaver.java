package com.ixvonix.lib;

/**
 * Remembers the name of the task the player last saved, in the app preferences (PrefsHelper) under
 * "prefLastSavedTaskName".
 */
public final class TaskSaver {
    public static final String KEY_LAST_SAVED = "prefLastSavedTaskName";

    public void save(String name) {
        PrefsHelper.putString(KEY_LAST_SAVED, name);
    }
}
