package com.norsalix.art.model;

import android.content.Context;

import com.ixvonix.lib.PrefsHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The user's reward hints as saved to the cloud: the count kept under "prefRewardHintCount" in the app's preferences.
 */
public class SaveGameHintData extends SaveGameBaseData {
    public int hintCount;

    @NotNull
    public static final Companion Companion = new Companion();

    /** Kotlin-style companion: the data as it is on this device. */
    public static final class Companion {
        private Companion() {
        }

        /** The stored count, or null when none was ever stored. */
        @Nullable
        public static SaveGameHintData getLocalData(@NotNull Context context) {
            if (!PrefsHelper.contains(context, "prefRewardHintCount")) {
                return null;
            }
            SaveGameHintData data = new SaveGameHintData();
            data.hintCount = PrefsHelper.getInt(context, "prefRewardHintCount");
            return data;
        }
    }
}
