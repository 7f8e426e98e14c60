package com.ixvonix.lib;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The one AchievementManager of the app, made on first use.
 */
public final class AchievementHolder {

    public static final Lazy<AchievementManager> instance = LazyKt.lazy(AchievementManager::new);

    private AchievementHolder() {
    }
}
