package com.norsalix.art.model;

import android.content.Context;

import com.ixvonix.lib.PrefsHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The user's diamonds as saved to the cloud: the count kept under "prefDiamondCount" in the app's preferences.
 */
public class SaveGameDiamondData extends SaveGameBaseData {
    public int diamondCount;

    @NotNull
    public static final Companion Companion = new Companion();

    /** Kotlin-style companion: the data as it is on this device. */
    public static final class Companion {
        private Companion() {
        }

        /** The stored count, or null when none was ever stored. */
        @Nullable
        public static SaveGameDiamondData getLocalData(@NotNull Context context) {
            if (!PrefsHelper.contains(context, "prefDiamondCount")) {
                return null;
            }
            SaveGameDiamondData data = new SaveGameDiamondData();
            data.diamondCount = PrefsHelper.getInt(context, "prefDiamondCount");
            return data;
        }
    }
}
