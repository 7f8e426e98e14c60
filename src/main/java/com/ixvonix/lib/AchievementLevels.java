/*
 * Fixed table of three playing-time levels at 30, 60 and 120 minutes, ascending.
 */
package com.ixvonix.lib;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The playing-time achievement levels, in minutes, nearest first. */
public final class AchievementLevels {
    /**
     * Unmodifiable, so readers sharing this list cannot change it; add or set throws
     * UnsupportedOperationException.
     */
    public static final List<AchievementLevel> levels = Collections.unmodifiableList(Arrays.asList(
            new AchievementLevel(30), new AchievementLevel(60), new AchievementLevel(120)));

    private AchievementLevels() {
    }
}
