package com.norsalix.art.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One badge of the daily calendar: its title and text, its pictures (not yet earned, earned, the
 * badge itself), how many daily pictures earn it and whether the user already claimed it.
 */
public class ItemDailyAchieveInfo {
    @NotNull
    public final String title;
    @NotNull
    public final String description;
    public final int defaultResId;
    public final int resId;
    public final int badgeResId;
    public int achieved;
    public final int total;
    public boolean finished;

    public ItemDailyAchieveInfo(@NotNull String title, @NotNull String description, int defaultResId, int resId, int badgeResId,
                                int achieved, int total, boolean finished) {
        this.title = title;
        this.description = description;
        this.defaultResId = defaultResId;
        this.resId = resId;
        this.badgeResId = badgeResId;
        this.achieved = achieved;
        this.total = total;
        this.finished = finished;
    }

    /**
     * Kotlin's default-argument form: a set bit of defaults (32 = achieved, 128 = finished) leaves
     * that value at its default (0, false).
     */
    public ItemDailyAchieveInfo(@NotNull String title, @NotNull String description, int defaultResId, int resId, int badgeResId,
                                int achieved, int total, boolean finished, int defaults, @Nullable Object marker) {
        this(title, description, defaultResId, resId, badgeResId, (defaults & 32) != 0 ? 0 : achieved, total,
                (defaults & 128) == 0 && finished);
    }

    @NotNull
    public String getTitle() {
        return title;
    }

    public int getBadgeResId() {
        return badgeResId;
    }

    public int getTotal() {
        return total;
    }

    public boolean getFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }
}
