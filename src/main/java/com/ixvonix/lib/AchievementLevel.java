package com.ixvonix.lib;

/** One level of the playing-time achievement: the minutes of painting that reach it. */
public final class AchievementLevel {
    public final int time;

    public AchievementLevel(int time) {
        this.time = time;
    }
}
