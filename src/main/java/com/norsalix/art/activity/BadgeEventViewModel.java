package com.norsalix.art.activity;

import com.ixvonix.lib.AchievementManager;
import com.ixvonix.lib.PrefsHelper;

import java.util.Map;

/**
 * The posters a badge event has released, kept as the event's badge state among the achievement
 * badges (AchievementManager reads them): releasing one more stores the new count.
 */
public final class BadgeEventViewModel {
    /** The posters the event has released so far (0 for none). */
    public int getPosterNum(String eventKey) {
        Map<String, Integer> states = AchievementManager.readStates();
        Integer released = states.get(eventKey);
        return released == null ? 0 : released;
    }

    /** Releases the poster after the given count: the event now holds count + 1 posters. */
    public static void releaseAchievement(String eventKey, int releasedCount) {
        PrefsHelper.getPreferences().edit().putInt(AchievementManager.KEY_PREFIX + eventKey, releasedCount + 1).apply();
    }
}
