package com.ixvonix.lib;

import com.norsalix.art.model.ItemAchievementInfo;

import java.util.LinkedHashMap;

/**
 * The achievements the app knows, by id, in the order they were added; the achievement finish
 * screen looks its achievement up here.
 */
public final class AchievementStore {
    public static final LinkedHashMap<Integer, ItemAchievementInfo> achievementMap = new LinkedHashMap<>();

    private AchievementStore() {
    }
}
