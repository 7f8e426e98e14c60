package com.norsalix.art.model;

import android.content.Context;

import com.norsalix.art.database.AppDatabase;
import com.norsalix.art.database.entity.UnlockTaskInfo;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The tasks the user unlocked as saved to the cloud.
 */
public class SaveGameUnlockTaskData extends SaveGameBaseData {
    @NotNull
    public List<UnlockTaskInfo> unlockTasks = new ArrayList<>();

    @NotNull
    public static final Companion Companion = new Companion();

    /** Kotlin-style companion: the data as it is on this device. */
    public static final class Companion {
        private Companion() {
        }

        /**
         * The stored unlocks, or null when there are none to save. Reads the database: call off
         * the main thread.
         */
        @Nullable
        public static SaveGameUnlockTaskData getLocalData(@NotNull Context context) {
            List<UnlockTaskInfo> unlocks = AppDatabase.Companion.getInstance().appDao().getUnlockTasks();
            if (unlocks.isEmpty()) {
                return null;
            }
            SaveGameUnlockTaskData data = new SaveGameUnlockTaskData();
            data.unlockTasks = new ArrayList<>(unlocks);
            return data;
        }
    }
}
