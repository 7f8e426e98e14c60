package com.norsalix.art.activity;

import com.ixvonix.lib.PaintingTaskRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/** Picks a random theme among the themes whose task lists this run has loaded. */
public final class ThemeManager {
    private static final Random random = new Random();

    private ThemeManager() {
    }

    /** A random loaded theme, or null when no theme has been loaded yet. */
    public static ThemeInfo getRandomTheme() {
        List<String> keys = new ArrayList<>(PaintingTaskRepository.TaskBriefStore.themeTaskLists.keySet());
        if (keys.isEmpty()) {
            return null;
        }
        return new ThemeInfo(keys.get(random.nextInt(keys.size())));
    }
}
