package com.norsalix.art.model;

import android.content.Context;

import com.ixvonix.lib.DatabaseHolder;
import com.norsalix.art.database.entity.ExecuteState;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The painting progress of every task (execute states) as saved to the cloud.
 */
public class SaveGameExecuteData extends SaveGameBaseData {
    @NotNull
    public List<ExecuteState> executeStates = new ArrayList<>();

    @NotNull
    public static final Companion Companion = new Companion();

    /** Kotlin-style companion: the data as it is on this device. */
    public static final class Companion {
        private Companion() {
        }

        /**
         * The stored execute states, or null when there are none to save. Reads the database:
         * call off the main thread.
         */
        @Nullable
        public static SaveGameExecuteData getLocalData(@NotNull Context context) {
            List<ExecuteState> states = DatabaseHolder.getExecuteStates();
            if (states.isEmpty()) {
                return null;
            }
            SaveGameExecuteData data = new SaveGameExecuteData();
            data.executeStates = new ArrayList<>(states);
            return data;
        }
    }
}
