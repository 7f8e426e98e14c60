package com.norsalix.art.model;

import android.content.Context;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The gifts the user won as saved to the cloud: the reward, theme-reward and bonus task id sets.
 */
public class SaveGameGiftData extends SaveGamePrefsData {
    static final Set<String> KEYS = new HashSet<>(Arrays.asList("prefRewardTaskIds", "prefThemeRewardIdSet", "prefBonusTaskIdSet"));

    @NotNull
    public static final Companion Companion = new Companion();

    @Override
    protected boolean ownsKey(@NotNull String key) {
        return KEYS.contains(key);
    }

    /** Kotlin-style companion: the data as it is on this device. */
    public static final class Companion {
        private Companion() {
        }

        /** The stored values, or null when none of them is stored. */
        @Nullable
        public static SaveGameGiftData getLocalData(@NotNull Context context) {
            return collect(context, new SaveGameGiftData());
        }
    }
}
