package com.ixvonix.lib;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Ids of tasks the lists leave out, kept in the preferences under prefHiddenTaskIds and read
 * once per process.
 */
public final class HiddenTasks {
    public static final String PREF_KEY = "prefHiddenTaskIds";

    public static final Set<String> ids = Collections.synchronizedSet(new HashSet<>(PrefsHelper.getStringSet(PREF_KEY)));

    private HiddenTasks() {
    }
}
