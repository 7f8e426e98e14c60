package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * The daily achievement badge states, stored in the app preferences under
 * "prefDailyAchieveBadgeStatus_" and the badge key. notifyChanged reads them again (after a cloud
 * restore wrote them) and posts them to the screens that show badges.
 */
public final class AchievementManager {

    public static final String KEY_PREFIX = "prefDailyAchieveBadgeStatus_";

    public final MutableLiveData<Map<String, Integer>> badgeStates = new MutableLiveData<>(readStates());

    /** The stored badge states by badge key. */
    public static Map<String, Integer> readStates() {
        Map<String, Integer> states = new HashMap<>();
        for (Map.Entry<String, ?> entry : PrefsHelper.getPreferences().getAll().entrySet()) {
            if (entry.getKey().startsWith(KEY_PREFIX) && entry.getValue() instanceof Integer) {
                states.put(entry.getKey().substring(KEY_PREFIX.length()), (Integer) entry.getValue());
            }
        }
        return states;
    }

    public void notifyChanged() {
        badgeStates.postValue(readStates());
    }
}
